// Stand-in for the app's backend (the real server can't be had): a small in-memory HTTP server that
// speaks the app's protocol (POST /<ApiService method name>, AES-encoded JSON bodies through the app's
// MyEncryptUtils, the commonParam header, BaseResponse envelopes) and serves course media over GET
// /media/<file>. Data: stub/backend/backend.json. For tests and local runs (-Djfyd.api.host=127.0.0.1:<port>).
package stub.backend;

import cn.elnelix.jfyd.model.jf.CourseInfo;
import cn.elnelix.jfyd.model.jf.PlanInfo;
import cn.elnelix.jfyd.model.jf.PoseInfo;
import cn.elnelix.jfyd.model.jf.WeightChangeRecordInfo;
import cn.elnelix.jfyd.utils.MyEncryptUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Security;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import stub.backend.State.Account;

public final class StubBackend {
    /** Envelope codes: OK is the code BaseResponse.isSuccess() accepts; ERR becomes a ServerTipException. */
    public static final int OK = 1, ERR = 0;
    private static final long DAY = 86_400_000L;
    /** Energy burnt in one minute of training, in kcal. */
    private static final int KCAL_PER_MINUTE = 7;
    private static final Gson GSON = new Gson();

    public final State state = new State();
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> courses = new LinkedHashMap<>(), poses = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    private String device; // device_id of the request being served

    interface Api { Object call(Account a, JsonObject body); }

    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    private static StubBackend shared;

    public static StubBackend start() throws IOException { return start(0); }

    /**
     * One server for all tests of this class loader, pointed at by jfyd.api.host: RetrofitClient
     * reads the host once, so every test in a Robolectric sandbox must talk to the same server.
     */
    public static synchronized StubBackend shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("jfyd.api.host", shared.host());
        }
        return shared;
    }

    public static StubBackend start(int port) throws IOException { return new StubBackend(port); }

    private StubBackend(int port) throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("courses")) courses.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("poses")) poses.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the system property jfyd.api.host. */
    public String host() { return "127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        if (Security.getProvider("BC") == null) Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in backend on http://" + b.host() + "/ (start the app with -Djfyd.api.host=" + b.host() + ")");
    }

    private void routes() {
        apis.put("loadUserInfo", (a, b) -> vip(a));
        apis.put("login", this::login);
        apis.put("loginOff", (a, b) -> {
            state.users.remove(a.user.getUserId());
            state.devices.values().removeIf(a.user.getUserId()::equals);
            return null;
        });
        apis.put("uploadUserProfile", (a, b) -> {
            a.profile = b;
            a.user.setGender((int) num(b, "gender"));
            return null;
        });
        apis.put("saveHealthRecordInfo", (a, b) -> {
            b.entrySet().forEach(e -> a.body.add(e.getKey(), e.getValue()));
            return null;
        });
        apis.put("getHealthRecordInfo", (a, b) -> health(a));
        apis.put("createPlanInfo", (a, b) -> {
            if (a.profile == null) throw new Fail("请先完成运动档案");
            PlanInfo p = new PlanInfo();
            p.setId(uuid());
            p.setStartDate(startOfDay(System.currentTimeMillis()));
            p.setExercisePlaceList(ints(a.profile, "exercisePlaceList"));
            p.setExerciseDaysList(days(a));
            a.plans.add(fill(p, a));
            return planJson(a, p);
        });
        apis.put("getPlanInfo", (a, b) -> planJson(a, plan(a)));
        apis.put("updatePlanInfo", (a, b) -> {
            plan(a, str(b, "id")).setCheckedPlan((int) num(b, "checkedPlan"));
            return null;
        });
        apis.put("deletePlan", (a, b) -> {
            a.plans.remove(plan(a, str(b, "id")));
            return null;
        });
        apis.put("changePlanWeight", (a, b) -> {
            PlanInfo p = plan(a);
            String key = b.has("initialWeight") ? "initialWeight" : "targetWeight";
            a.profile.addProperty(key, num(b, key));
            fill(p, a);
            return null;
        });
        apis.put("changePlanExerciseDay", (a, b) -> {
            PlanInfo p = plan(a);
            p.getExerciseDaysList().add(netDay((long) num(b, "date")));
            fill(p, a);
            return null;
        });
        apis.put("addExerciseDay", apis.get("changePlanExerciseDay"));
        apis.put("getNodeInfoLst", (a, b) -> nodes(a, (long) num(b, "date")));
        apis.put("changePlanCourse", (a, b) -> { // swaps the node's course (courseId) for the next one of the plan
            List<String> lst = coursesFor(plan(a).getExercisePlaceList());
            CourseInfo c = course(lst.get((lst.indexOf(str(b, "courseId")) + 1) % lst.size()), a);
            a.nodeCourses.put(day((long) num(b, "date")) + "#" + (int) num(b, "exerciseScene"), c.getId());
            if (num(b, "exercisePlace") > 0) c.setExercisePlace((int) num(b, "exercisePlace"));
            return c;
        });
        apis.put("getSamplePlanInfoList", (a, b) -> samplePlans(a));
        apis.put("getCourseInfoLst", (a, b) -> courseList(a, b, false));
        apis.put("getMyCourseInfoLst", (a, b) -> courseList(a, b, true));
        apis.put("getCourseInfo", (a, b) -> course(str(b, "id"), a));
        apis.put("getPoseInfo", (a, b) -> pose(str(b, "id")));
        apis.put("recordWeight", (a, b) -> {
            long date = (long) num(b, "createDate");
            a.weights.removeIf(w -> day(w.getDate()).equals(day(date)));
            a.weights.add(new WeightChangeRecordInfo(date, (float) num(b, "weight")));
            a.weights.sort(Comparator.comparingLong(WeightChangeRecordInfo::getDate));
            return null;
        });
        apis.put("getWeightChangeRecordInfoLst", (a, b) -> a.weights);
        apis.put("saveSportRecordInfo", this::sportRecord);
        apis.put("getSportStatInfo", (a, b) -> {
            JsonObject o = new JsonObject();
            o.addProperty("planCompleteCount", a.plans.stream().filter(p -> p.getEndDate() < System.currentTimeMillis()).count());
            o.addProperty("courseCompleteCount", a.records.stream().filter(r -> r.completes).count());
            return o;
        });
        apis.put("getSceneDayInfo", (a, b) -> sceneDay(a));
        apis.put("saveSceneDayInfo", (a, b) -> {
            a.sceneDay = b;
            if (!a.plans.isEmpty()) {
                plan(a).setExerciseDaysList(days(a));
                fill(plan(a), a);
            }
            return null;
        });
        apis.put("getSceneInfoList", (a, b) -> sceneDay(a).get("exerciseSceneList"));
        apis.put("saveSceneInfo", (a, b) -> {
            JsonObject sd = sceneDay(a);
            JsonArray lst = new JsonArray();
            for (JsonElement s : sd.getAsJsonArray("exerciseSceneList"))
                if (num(s.getAsJsonObject(), "exerciseScene") != num(b, "exerciseScene")) lst.add(s);
            lst.add(b);
            sd.add("exerciseSceneList", lst);
            a.sceneDay = sd;
            return null;
        });
        apis.put("getRechargeInfoLstLst", (a, b) -> data.get("recharge"));
        apis.put("loadOnlineParamInfo", (a, b) -> data.get("onLineParam"));
        apis.put("createOrder", this::createOrder);
        apis.put("upLoadToken", (a, b) -> {
            state.tokens.add(new State.Token(a.user.getUserId(), str(b, "token"), str(b, "pushType")));
            return null;
        });
        apis.put("uploadActive", (a, b) -> {
            state.actives.add(b);
            return null;
        });
        apis.put("uploadActiveByXiaomi", apis.get("uploadActive"));
    }

    // ---- protocol ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            Api api = apis.get(path.substring(1));
            if (path.startsWith("/media/")) {
                out = media(path.substring(7));
            } else if (api == null) {
                out = null;
            } else {
                Map<String, Object> env = new LinkedHashMap<>();
                synchronized (state) {
                    try {
                        JsonObject head = json(decrypt(ex.getRequestHeaders().getFirst("commonParam")));
                        device = str(head, "device_id");
                        if (state.down.contains(path.substring(1))) throw new Fail("服务繁忙，请稍后再试");
                        env.put("code", OK);
                        env.put("msg", "success");
                        env.put("data", api.call(state.account(head), json(decrypt(text))));
                    } catch (RuntimeException e) {
                        if (!(e instanceof Fail)) e.printStackTrace();
                        env.put("code", ERR);
                        env.put("msg", e instanceof Fail ? e.getMessage() : "请求数据有误: " + e);
                        env.remove("data");
                    }
                }
                env.put("time", System.currentTimeMillis());
                out = MyEncryptUtils.INSTANCE.encrypt(GSON.toJson(env)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            }
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private static String decrypt(String hex) {
        return hex == null || hex.isEmpty() ? "" : MyEncryptUtils.INSTANCE.decrypt(hex);
    }

    private static JsonObject json(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (e.isJsonObject()) return e.getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("value", e);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static Set<Integer> ints(JsonObject o, String key) {
        Set<Integer> set = new LinkedHashSet<>();
        if (o != null && o.get(key) instanceof JsonArray) for (JsonElement e : o.getAsJsonArray(key)) set.add(e.getAsInt());
        return set;
    }

    // ---- media and catalogue ----

    private synchronized byte[] media(String name) throws IOException {
        if (!media.containsKey(name)) {
            try (InputStream in = StubBackend.class.getResourceAsStream("media/" + name.replace("/", ""))) {
                media.put(name, in == null ? null : readAll(in));
            }
        }
        return media.get(name);
    }

    private String url(String name) { return "http://" + host() + "/media/" + name; }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String md5(String name) {
        try {
            return md5(media(name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private long size(String name) {
        try {
            return media(name).length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private PoseInfo pose(String id) {
        JsonObject p = poses.get(id);
        if (p == null) throw new Fail("动作不存在: " + id);
        PoseInfo info = GSON.fromJson(p, PoseInfo.class);
        info.setPreviewImg(url(str(p, "image")));
        info.setCoverImg(url(str(p, "image")));
        info.setVideoUrl(url(str(p, "video")));
        info.setVideoMd5(md5(str(p, "video")));
        info.setVideoSize(size(str(p, "video")));
        return info;
    }

    /** A course with its poses and media; exerciseNumber counts every completion kept here. */
    private CourseInfo course(String id, Account a) {
        JsonObject c = courses.get(id);
        if (c == null) throw new Fail("课程不存在: " + id);
        CourseInfo info = GSON.fromJson(c, CourseInfo.class);
        List<PoseInfo> lst = new ArrayList<>();
        for (JsonElement p : c.getAsJsonArray("poseIds")) lst.add(pose(p.getAsString()));
        info.setPoseInfoList(lst);
        info.setDuration(lst.stream().mapToInt(PoseInfo::getExerciseSecond).sum());
        String cover = lst.isEmpty() ? "cover.png" : str(poses.get(lst.get(0).getId()), "image");
        info.setCoverImg(url(cover));
        info.setCoursePreviewImg(url(cover));
        info.setPlanPreviewImg(url(cover));
        info.setAudioUrl(url(str(c, "audio")));
        info.setAudioMd5(md5(str(c, "audio")));
        info.setAudioSize(size(str(c, "audio")));
        long done = state.users.values().stream().flatMap(u -> u.records.stream()).filter(r -> r.completes && r.courseId.equals(id)).count();
        info.setExerciseNumber(info.getExerciseNumber() + (int) done);
        info.setExercisePlace(info.getExercisePlaceList().iterator().next());
        if (a != null) info.setLastExerciseTime(a.records.stream().filter(r -> r.courseId.equals(id)).mapToLong(r -> r.date).max().orElse(0));
        return info;
    }

    /** Courses by place and pose (0 = all); mine: only those the user has trained, latest first. */
    private List<CourseInfo> courseList(Account a, JsonObject b, boolean mine) {
        int place = (int) num(b, "exercisePlace"), pose = (int) num(b, "exercisePose");
        List<CourseInfo> out = new ArrayList<>();
        for (String id : courses.keySet()) {
            CourseInfo c = course(id, a);
            if ((place == 0 || c.getExercisePlaceList().contains(place)) && (pose == 0 || c.getExercisePoseList().contains(pose))
                    && (!mine || c.getLastExerciseTime() > 0)) {
                if (place > 0) c.setExercisePlace(place);
                out.add(c);
            }
        }
        if (mine) out.sort(Comparator.comparingLong(CourseInfo::getLastExerciseTime).reversed());
        return out;
    }

    /** Courses training the given places (all courses when none matches). */
    private List<String> coursesFor(Set<Integer> places) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : courses.entrySet())
            if (ints(e.getValue(), "exercisePlaceList").stream().anyMatch(places::contains)) out.add(e.getKey());
        return out.isEmpty() ? new ArrayList<>(courses.keySet()) : out;
    }

    // ---- users ----

    private Object login(Account a, JsonObject b) {
        String ident = str(b, "identifyId");
        int type = (int) num(b, "loginType");
        if (ident.isEmpty()) throw new Fail("identifyId 不能为空");
        for (Account o : state.users.values()) {
            if (ident.equals(o.user.getWxIdentifyId()) || ident.equals(o.user.getQqIdentifyId())) {
                state.devices.put(device, o.user.getUserId());
                return o.user;
            }
        }
        Account t = a.user.getBindType() == 0 ? a : state.newAccount(device);
        t.user.setNickName(str(b, "nickName"));
        t.user.setUserIconUrl(str(b, "avatar"));
        t.user.setBindType(t.user.getBindType() | type);
        if (type == 4) t.user.setQqIdentifyId(ident); else t.user.setWxIdentifyId(ident);
        state.devices.put(device, t.user.getUserId());
        return t.user;
    }

    // ---- plan ----

    private static PlanInfo plan(Account a) {
        if (a.plans.isEmpty()) throw new Fail("暂无训练计划");
        return a.plans.get(a.plans.size() - 1);
    }

    private static PlanInfo plan(Account a, String id) {
        return a.plans.stream().filter(p -> p.getId().equals(id)).findFirst().orElseThrow(() -> new Fail("计划不存在: " + id));
    }

    /** Training days (0 = Sunday .. 6 = Saturday): saved scene days, else the profile's, else Mon/Wed/Fri. */
    private static Set<Integer> days(Account a) {
        Set<Integer> d = a.sceneDay != null ? ints(a.sceneDay, "exerciseDayList") : ints(a.profile, "exerciseDaysList");
        return d.isEmpty() ? new TreeSet<>(Arrays.asList(1, 3, 5)) : d;
    }

    /** The user's scenes: saved ones, else the profile's scenes at their usual times, else all. */
    private JsonObject sceneDay(Account a) {
        if (a.sceneDay != null) return a.sceneDay.deepCopy();
        Set<Integer> chosen = ints(a.profile, "exerciseSceneList");
        JsonArray lst = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("scenes")) {
            JsonObject o = s.getAsJsonObject().deepCopy();
            o.addProperty("enable", true);
            if (chosen.isEmpty() || chosen.contains((int) num(o, "exerciseScene"))) lst.add(o);
        }
        JsonObject sd = new JsonObject();
        sd.add("exerciseSceneList", lst);
        sd.add("exerciseDayList", GSON.toJsonTree(days(a)));
        return sd;
    }

    private List<JsonObject> activeScenes(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : sceneDay(a).getAsJsonArray("exerciseSceneList"))
            if (!s.getAsJsonObject().has("enable") || s.getAsJsonObject().get("enable").getAsBoolean()) out.add(s.getAsJsonObject());
        return out;
    }

    /** Works out a plan's figures from the stored profile: weights in 斤, BMI, energy, length. */
    private PlanInfo fill(PlanInfo p, Account a) {
        JsonObject pr = a.profile;
        double w0 = num(pr, "initialWeight"), w1 = num(pr, "targetWeight"), lose = Math.max(0, w0 - w1);
        int h = (int) num(pr, "height");
        p.setInitialWeight(w0);
        p.setTargetWeight(w1);
        p.setBmi(bmi(w0, h));
        p.setTargetBmi(bmi(w1, h));
        p.setBmiTips("BMI" + bmiText(p.getBmi()));
        p.setTargetBmiTips("BMI" + bmiText(p.getTargetBmi()));
        p.setInitialWeightTips("当前体重");
        p.setTargetWeightTips(lose > 0 ? "减重" + Math.round(lose * 10) / 10.0 + "斤" : "保持体重");
        int weeks = (int) Math.max(4, Math.min(52, Math.ceil(lose / 2))); // about 1 kg a week
        p.setTotalDay(weeks * p.getExerciseDaysList().size());
        // the plan ends with its last training day; totalWeek counts the Monday-to-Sunday weeks it touches
        LocalDate first = localDate(p.getStartDate()), last = first;
        for (int n = 0; !p.getExerciseDaysList().contains(last.getDayOfWeek().getValue() % 7) || ++n < p.getTotalDay(); ) last = last.plusDays(1);
        p.setEndDate(last.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
        p.setTotalWeek((int) ChronoUnit.WEEKS.between(first.with(DayOfWeek.MONDAY), last.with(DayOfWeek.MONDAY)) + 1);
        // Mifflin-St Jeor base rate times an activity factor by sportLevel; intake by eatFullLevel
        double act = new double[]{1.2, 1.2, 1.375, 1.55}[Math.max(0, Math.min(3, (int) num(pr, "sportLevel")))];
        double eat = new double[]{1.0, 1.2, 1.05, 0.95}[Math.max(0, Math.min(3, (int) num(pr, "eatFullLevel")))];
        int curNormal = (int) Math.round(bmr(pr, w0) * act), tarNormal = (int) Math.round(bmr(pr, w1) * act);
        int curIntake = (int) Math.round(curNormal * eat), tarSport = activeScenes(a).size() * minutes(p) * KCAL_PER_MINUTE;
        p.setCurrentNormalConsume(curNormal);
        p.setTargetNormalConsume(tarNormal);
        p.setCurrentDietaryIntake(curIntake);
        p.setTargetDietaryIntake((int) Math.round(tarNormal * 0.85)); // a mild deficit at the target weight
        p.setTargetSportConsume(tarSport);
        p.setCurrentDiff(curIntake - curNormal);
        p.setTargetDiff(p.getTargetDietaryIntake() - tarNormal - tarSport);
        return p;
    }

    private static double bmr(JsonObject pr, double jin) {
        return 10 * jin / 2 + 6.25 * num(pr, "height") - 5 * num(pr, "age") + (num(pr, "gender") == 1 ? 5 : -161);
    }

    static double bmi(double jin, int heightCm) {
        return heightCm <= 0 ? 0 : Math.round(jin / 2 / Math.pow(heightCm / 100.0, 2) * 100) / 100.0;
    }

    /**
     * Body score from the BMI: 100 in the healthy range (18.5 to under 24), 5 points less for each
     * BMI unit below or above it, never under 0.
     */
    static double score(double jin, int heightCm) {
        double b = bmi(jin, heightCm), off = b < 18.5 ? 18.5 - b : Math.max(0, b - 24);
        return Math.max(0, Math.round((100 - 5 * off) * 10) / 10.0);
    }

    private static String bmiText(double bmi) {
        return bmi < 18.5 ? "偏低" : bmi < 24 ? "正常" : bmi < 28 ? "偏高" : "肥胖";
    }

    /** Minutes of one session: the mean length of the plan's courses. */
    private int minutes(PlanInfo p) {
        return (int) Math.max(1, Math.round(coursesFor(p.getExercisePlaceList()).stream()
                .mapToInt(id -> course(id, null).getDuration()).average().orElse(60) / 60));
    }

    private JsonObject planJson(Account a, PlanInfo p) {
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        o.addProperty("numberOfDay", activeScenes(a).size());
        o.addProperty("minuteOfNumber", minutes(p));
        o.addProperty("currentSportConsume", sportConsume(a, p));
        double aerobic = Math.max(30, Math.min(80, 40 + (p.getBmi() - 18.5) * 4)); // more fat burning for a higher BMI
        o.addProperty("aerobicRatio", Math.round(aerobic));
        o.addProperty("anaerobicRatio", 100 - Math.round(aerobic));
        JsonArray samples = new JsonArray();
        for (String id : coursesFor(p.getExercisePlaceList())) {
            for (PoseInfo pose : course(id, a).getPoseInfoList()) {
                JsonObject s = new JsonObject();
                s.addProperty("title", pose.getTitle());
                s.addProperty("previewImg", pose.getPreviewImg());
                if (samples.size() < 4) samples.add(s);
            }
        }
        o.add("samplePoseInfoList", samples);
        return o;
    }

    /** One node per active scene on a training day of the plan, each with its course (chosen or in rotation). */
    private JsonArray nodes(Account a, long date) {
        PlanInfo p = plan(a);
        JsonArray out = new JsonArray();
        if (date < p.getStartDate() || date > p.getEndDate() || !p.getExerciseDaysList().contains(netDay(date))) return out;
        List<String> lst = coursesFor(p.getExercisePlaceList());
        int i = (int) localDate(date).toEpochDay();
        for (JsonObject scene : activeScenes(a)) {
            String key = day(date) + "#" + (int) num(scene, "exerciseScene");
            CourseInfo c = course(a.nodeCourses.getOrDefault(key, lst.get(i++ % lst.size())), a);
            c.setState(a.records.stream().anyMatch(r -> r.completes && r.courseId.equals(c.getId()) && day(r.date).equals(day(date))) ? 1 : 0);
            JsonObject node = new JsonObject();
            node.add("sceneInfo", scene);
            node.add("courseInfoList", GSON.toJsonTree(Collections.singletonList(c)));
            out.add(node);
        }
        return out;
    }

    private JsonArray samplePlans(Account a) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (int k = a.plans.size() - 1; k >= 0; k--) {
            PlanInfo p = a.plans.get(k);
            List<WeightChangeRecordInfo> w = new ArrayList<>();
            for (WeightChangeRecordInfo r : a.weights) if (r.getDate() >= p.getStartDate() && r.getDate() <= p.getEndDate()) w.add(r);
            double cur = w.isEmpty() ? p.getInitialWeight() : w.get(w.size() - 1).getWeight();
            JsonObject o = new JsonObject();
            o.addProperty("id", p.getId());
            o.addProperty("totalWeek", p.getTotalWeek());
            o.addProperty("totalDay", p.getTotalDay());
            o.addProperty("initialWeight", p.getInitialWeight());
            o.addProperty("targetWeight", p.getTargetWeight());
            o.addProperty("bmi", p.getBmi());
            o.add("exercisePlaceList", GSON.toJsonTree(p.getExercisePlaceList()));
            o.addProperty("startDate", p.getStartDate());
            o.addProperty("endDate", p.getEndDate());
            o.addProperty("completeDay", doneDays(a, p));
            o.addProperty("currentWeek", Math.max(1, Math.min(p.getTotalWeek(), (now - p.getStartDate()) / (7 * DAY) + 1)));
            o.addProperty("state", p.getEndDate() < now ? 1 : 0);
            o.addProperty("loseWeight", Math.round((p.getInitialWeight() - cur) * 10) / 10.0);
            o.addProperty("currentBmi", bmi(cur, (int) num(a.profile, "height")));
            o.addProperty("initialScore", score(p.getInitialWeight(), (int) num(a.profile, "height")));
            o.addProperty("currentScore", score(cur, (int) num(a.profile, "height")));
            o.add("weightRecordList", GSON.toJsonTree(w));
            out.add(o);
        }
        return out;
    }

    /** kcal a training day of the plan: the minutes of the poses the user saved in it, over the days trained. */
    private long sportConsume(Account a, PlanInfo p) {
        List<State.Record> lst = new ArrayList<>();
        for (State.Record r : a.records) if (r.date >= p.getStartDate() && r.date <= p.getEndDate()) lst.add(r);
        double minutes = lst.stream().mapToInt(r -> pose(r.poseId).getExerciseSecond()).sum() / 60.0;
        long days = lst.stream().map(r -> day(r.date)).distinct().count();
        return days == 0 ? 0 : Math.round(minutes * KCAL_PER_MINUTE / days);
    }

    private static long doneDays(Account a, PlanInfo p) {
        return a.records.stream().filter(r -> r.completes && (p == null || r.date >= p.getStartDate() && r.date <= p.getEndDate()))
                .map(r -> day(r.date)).distinct().count();
    }

    // ---- records ----

    private JsonObject health(Account a) {
        JsonObject h = a.body.deepCopy(), pr = a.profile;
        PlanInfo p = a.plans.isEmpty() ? null : plan(a);
        double w0 = p != null ? p.getInitialWeight() : num(pr, "initialWeight");
        double cur = a.weights.isEmpty() ? w0 : a.weights.get(a.weights.size() - 1).getWeight();
        h.addProperty("initialWeight", w0);
        h.addProperty("targetWeight", p != null ? p.getTargetWeight() : num(pr, "targetWeight"));
        h.addProperty("currentWeight", cur);
        h.addProperty("currentBmi", bmi(cur, (int) num(pr, "height")));
        h.addProperty("currentScore", score(cur, (int) num(pr, "height")));
        h.addProperty("completedDay", doneDays(a, p));
        h.addProperty("height", (int) num(pr, "height"));
        h.addProperty("gender", (int) num(pr, "gender"));
        return h;
    }

    private Object sportRecord(Account a, JsonObject b) {
        CourseInfo c = course(str(b, "courseId"), a);
        List<PoseInfo> lst = c.getPoseInfoList();
        String poseId = str(b, "poseId");
        if (lst.stream().noneMatch(p -> p.getId().equals(poseId))) throw new Fail("动作不属于该课程: " + poseId);
        boolean last = lst.get(lst.size() - 1).getId().equals(poseId);
        a.records.add(new State.Record((long) num(b, "date"), poseId, c.getId(), (int) num(b, "exerciseScene"), last));
        JsonObject o = new JsonObject();
        o.addProperty("completeCount", a.records.stream().filter(r -> r.completes && r.courseId.equals(c.getId())).count());
        return o;
    }

    private Object createOrder(Account a, JsonObject b) {
        String productId = str(b, "productId");
        JsonObject prod = null;
        for (JsonElement e : data.getAsJsonArray("recharge")) if (str(e.getAsJsonObject(), "id").equals(productId)) prod = e.getAsJsonObject();
        if (prod == null) throw new Fail("商品不存在: " + productId);
        int payMethod = (int) num(b, "payMethod");
        State.Order order = new State.Order("JF" + System.currentTimeMillis() + state.orders.size(), a.user.getUserId(), productId,
                payMethod, num(prod, "currentPrice"));
        state.orders.add(order);
        JsonObject pay = data.getAsJsonObject("pay"), o = new JsonObject();
        o.addProperty("orderId", order.orderId);
        if (payMethod == 0) {
            o.addProperty("body", "app_id=" + str(pay, "aliAppId") + "&out_trade_no=" + order.orderId
                    + "&total_amount=" + order.money + "&subject=" + str(prod, "title"));
        } else {
            o.addProperty("appId", str(pay, "wxAppId"));
            o.addProperty("partnerId", str(pay, "wxPartnerId"));
            o.addProperty("prepayId", "wx" + order.orderId);
            o.addProperty("packageValue", "Sign=WXPay");
            o.addProperty("nonceStr", uuid());
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("sign", md5((str(pay, "wxAppId") + order.orderId + order.money).getBytes(StandardCharsets.UTF_8)).toUpperCase());
        }
        return o;
    }

    /** Each paid order of the user (only test code marks one paid) adds its product's vipDays to the VIP term, once. */
    private Object vip(Account a) {
        for (State.Order o : state.orders) {
            if (!o.paid || o.granted || !o.userId.equals(a.user.getUserId())) continue;
            for (JsonElement e : data.getAsJsonArray("recharge")) {
                if (!str(e.getAsJsonObject(), "id").equals(o.productId)) continue;
                long from = Math.max(System.currentTimeMillis(), a.user.getVipExpireTime());
                a.user.setVipType(1);
                a.user.setVipExpireTime(from + (long) num(e.getAsJsonObject(), "vipDays") * DAY);
            }
            o.granted = true;
        }
        return a.user;
    }

    // ---- dates ----

    private static LocalDate localDate(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate(); }

    private static String day(long ms) { return localDate(ms).toString(); }

    private static long startOfDay(long ms) { return localDate(ms).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /** Day of week as the app's server counts it: 0 = Sunday .. 6 = Saturday. */
    private static int netDay(long ms) { return localDate(ms).getDayOfWeek().getValue() % 7; }

    private static String uuid() { return UUID.randomUUID().toString().replace("-", ""); }
}
