package com.obvitec.wefunbbs.greendao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obvitec.wefunbbs.utils.greenDao.AccountBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_BEAN", in the form greenDAO's generator gives it (written by hand).
 */
public class AccountBeanDao extends AbstractDao<AccountBean, Long> {

    public static final String TABLENAME = "ACCOUNT_BEAN";

    /**
     * Properties of entity AccountBean.<br/> Can be used for QueryBuilder and for referencing
     * column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserUid = new Property(1, String.class, "userUid", false, "USER_UID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property UserHeader = new Property(3, String.class, "userHeader", false, "USER_HEADER");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property UserPhone = new Property(5, String.class, "userPhone", false, "USER_PHONE");
        public final static Property UserUuid = new Property(6, String.class, "userUuid", false, "USER_UUID");
        public final static Property IsLogin = new Property(7, String.class, "isLogin", false, "IS_LOGIN");
        public final static Property UserSig = new Property(8, String.class, "userSig", false, "USER_SIG");
    }

    public AccountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_UID\" TEXT," + // 1: userUid
                "\"TOKEN\" TEXT," + // 2: token
                "\"USER_HEADER\" TEXT," + // 3: userHeader
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"USER_PHONE\" TEXT," + // 5: userPhone
                "\"USER_UUID\" TEXT," + // 6: userUuid
                "\"IS_LOGIN\" TEXT," + // 7: isLogin
                "\"USER_SIG\" TEXT);"); // 8: userSig
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = {entity.getUserUid(), entity.getToken(), entity.getUserHeader(), entity.getUserName(),
                entity.getUserPhone(), entity.getUserUuid(), entity.getIsLogin(), entity.getUserSig()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = {entity.getUserUid(), entity.getToken(), entity.getUserHeader(), entity.getUserName(),
                entity.getUserPhone(), entity.getUserUuid(), entity.getIsLogin(), entity.getUserSig()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccountBean readEntity(Cursor cursor, int offset) {
        AccountBean entity = new AccountBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserHeader(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsLogin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserSig(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccountBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
