/*
 * Writes ApiRecord objects into the ObjectBox store. put collects the entity's fields, tags each
 * one with its property id from ApiRecordEntityInfo, and sends them all to the native cursor in a
 * single call. It then copies the id the store returns back into the entity. The store obtains
 * these cursors through the nested factory, which it reaches via
 * ApiRecordEntityInfo.getCursorFactory().
 */
package cn.elnelix.jfyd.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR是对实体类的数据表的一行的增、删、改、查
 *
 * @see ApiRecordEntityInfo#getCursorFactory()
 */
public final class ApiRecordCursor extends Cursor<ApiRecord> {
    private static final ApiRecordEntityInfo.ApiRecordIdGetter Id_Getter = ApiRecordEntityInfo.__ID_GETTER;

    /**
     * Property ids are read once, when the class loads. They are the ids declared in
     * ApiRecordEntityInfo, not the field positions, and each one tags its value in put.
     */
    private final static int __ID_oaId = ApiRecordEntityInfo.oaId.id;
    private final static int __ID_androidId = ApiRecordEntityInfo.androidId.id;
    private final static int __ID_vestType = ApiRecordEntityInfo.vestType.id;
    private final static int __ID_status = ApiRecordEntityInfo.status.id;
    private final static int __ID_encryptHexStr = ApiRecordEntityInfo.encryptHexStr.id;

    public ApiRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApiRecordEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ApiRecord entity) {
        return Id_Getter.getId(entity);
    }

    @Override
    public long put(ApiRecord entity) {
        String oaId = entity.getOaId();
        // A null string gets property id 0, which leaves its slot unwritten, so the property is
        // stored as absent instead of being passed as null.
        int __id1 = null != oaId ? __ID_oaId : 0;
        String androidId = entity.getAndroidId();
        int __id2 = null != androidId ? __ID_androidId : 0;
        String encryptHexStr = entity.getEncryptHexStr();
        int __id6 = null != encryptHexStr ? __ID_encryptHexStr : 0;

        // FIRST and COMPLETE together make this one call the whole put. It fills three string
        // slots, skips the byte-array slot, puts vestType and status into two of the three long
        // slots, and leaves the int, float and double slots empty. A rowId of 0 gets a new id from
        // the store.
        long rowId = collect313311(this.cursor, entity.getRowId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, oaId, __id2, androidId, __id6, encryptHexStr,
                0, null, __ID_vestType, entity.getVestType(), __ID_status, entity.getStatus(), 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);
        // The returned id is written back so the entity now matches its stored row and a later put
        // updates it.
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * The factory to create ApiRecordCursor through its constructor.
     */
    @Internal
    static final class ApiRecordCursorFactory implements CursorFactory<ApiRecord> {
        @Override
        public Cursor<ApiRecord> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new ApiRecordCursor(tx, cursorHandle, boxStore);
        }
    }
}
