// Stand-in for the app's backend (the real server can't be had): the in-memory state of one
// StubBackend instance. Tests read it to check what arrived (users, orders, tokens, activations).
package stub.backend;

import cn.elnelix.jfyd.model.UserInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class State {
    /** Users by userId. */
    public final Map<String, Account> users = new LinkedHashMap<>();
    /** device_id -> userId of the user the device is signed in as. */
    public final Map<String, String> devices = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Token> tokens = new ArrayList<>();
    public final List<JsonElement> actives = new ArrayList<>();
    /** Names of the APIs that fail for now (the backend down for them); tests fill it. */
    public final Set<String> down = new HashSet<>();
    private long nextNumber = 10001;

    /** The caller named by the commonParam header (user_id, else device_id); a new device gets a new temporary user. */
    Account account(JsonObject head) {
        String userId = StubBackend.str(head, "user_id"), device = StubBackend.str(head, "device_id");
        Account a = users.get(userId);
        if (a == null) a = users.get(devices.get(device));
        return a != null ? a : newAccount(device);
    }

    Account newAccount(String device) {
        UserInfo u = new UserInfo();
        u.setUserId(UUID.randomUUID().toString().replace("-", ""));
        u.setCreateDate(System.currentTimeMillis());
        u.setUserNumber(nextNumber++);
        Account a = new Account(u, device);
        users.put(u.getUserId(), a);
        devices.put(device, u.getUserId());
        return a;
    }

    public static final class Account {
        public final UserInfo user;
        public final String deviceId;
        /** The uploaded UserProfile as sent (null until uploadUserProfile). */
        public JsonObject profile;
        /** Plans made for this user, the current one last. */
        public final List<PlanInfo> plans = new ArrayList<>();
        /** Body circumferences saved with saveHealthRecordInfo. */
        public final JsonObject body = new JsonObject();
        public final List<WeightChangeRecordInfo> weights = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
        /** The SceneDayInfo saved by the user (null: derived from the profile). */
        public JsonObject sceneDay;
        /** "yyyy-MM-dd#scene" -> courseId chosen with changePlanCourse. */
        public final Map<String, String> nodeCourses = new HashMap<>();

        Account(UserInfo user, String deviceId) {
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    /** One saved pose of a course; {@code completes} when it is the course's last pose. */
    public static final class Record {
        public final long date;
        public final String poseId, courseId;
        public final int exerciseScene;
        public final boolean completes;

        Record(long date, String poseId, String courseId, int exerciseScene, boolean completes) {
            this.date = date;
            this.poseId = poseId;
            this.courseId = courseId;
            this.exerciseScene = exerciseScene;
            this.completes = completes;
        }
    }

    /** An order as created: unpaid; only test code may set {@code paid}. */
    public static final class Order {
        public final String orderId, userId, productId;
        public final int payMethod;
        public final double money;
        public boolean paid;
        /** Set once a paid order's VIP term has been added to its user. */
        boolean granted;

        Order(String orderId, String userId, String productId, int payMethod, double money) {
            this.orderId = orderId;
            this.userId = userId;
            this.productId = productId;
            this.payMethod = payMethod;
            this.money = money;
        }
    }

    public static final class Token {
        public final String userId, token, pushType;

        Token(String userId, String token, String pushType) {
            this.userId = userId;
            this.token = token;
            this.pushType = pushType;
        }
    }
}
