/*
 * Keeps one account helper for the whole app: a CommonDaoUtils bound to AccountBean and its
 * generated DAO. The insert helpers build an AccountBean from the login fields and always mark it
 * logged in with "1" before storing it. Queries, deletes and updates pass straight through to the
 * shared helper and return its results. Building the instance needs DaoManager to be usable
 * already, because both the DAO and the helper's session come from it.
 */
package com.obvitec.wefunbbs.utils.greenDao;

import java.util.List;

/**
 * 建议：
 * 通用泛型类，可以避免需要创建多个表的问题，只需要将dao生成的类进行泛型定义即可
 * ps: 记得检查修改下，在comomDaoUtil中，queryById方法中的数据库实体类名及其字段名称喔！
 * 记得检查修改下，在daoUserUti中，插入数据方法中的数据库实体类名及其字段名称喔！
 */
public class DaoUserUtils {
    private static final String TAG = "DaoUserUtils";
    private static volatile DaoUserUtils instance = null;
    /**
     * Public and shared by every caller of the singleton, so replacing it affects all of them.
     */
    public CommonDaoUtils<AccountBean> userCommonDaoUtils;

    public static DaoUserUtils getInstance() {
        // The lock is taken on every call, so racing threads still create only one instance.
        synchronized (DaoUserUtils.class) {
            if (null == instance) {
                instance = new DaoUserUtils();
            }
        }
        return instance;
    }

    /**
     * 建议定义dao工具类时初始化通用dao工具类 方便使用
     */
    private DaoUserUtils() {
        Class<AccountBean> accountBeanClass = AccountBean.class;
        DaoManager mManager = DaoManager.getInstance();
        // The DAO comes from the same DaoManager session that CommonDaoUtils picks up in its
        // constructor.
        userCommonDaoUtils = new CommonDaoUtils<>(accountBeanClass, mManager.getDaoSession().getAccountBeanDao());
    }

    /**
     * 插入一条数据进行操作
     */
    public void daoInsertDefaultUser(String uid, String token, String userHeader, String userName, String userPhone, String userUuid, String userSig) {
        AccountBean mAccountBean = new AccountBean();
        mAccountBean.setUserUid(uid);
        mAccountBean.setToken(token);
        mAccountBean.setUserHeader(userHeader);
        mAccountBean.setUserName(userName);
        mAccountBean.setUserPhone(userPhone);
        mAccountBean.setUserUuid(userUuid);
        // The login flag is the string "1", not a boolean.
        mAccountBean.setIsLogin("1");
        mAccountBean.setUserSig(userSig);
        // The boolean result is dropped, so a failed insert is not reported to the caller.
        userCommonDaoUtils.insert(mAccountBean);
    }

    /**
     * 查询所有用户
     * @return
     */
    public List<AccountBean> daoQueryAllUser() {
        return userCommonDaoUtils.queryAll();
    }

    /**
     * 根据UserUuid查询
     * @param key
     * @return
     */
    public AccountBean daoQueryUser(String key) {
        // Returns null when no account has that UserUuid.
        return userCommonDaoUtils.queryById(key);
    }

    /**
     * 插入或替换一条数据
     * @param uid
     * @param token
     * @param userHeader
     * @param userName
     * @param userPhone
     * @param userUuid
     * @param userSig
     */
    public void insterorplace(String uid, String token, String userHeader, String userName, String userPhone, String userUuid, String userSig) {
        // Builds the same record as daoInsertDefaultUser; only the store step differs.
        AccountBean mAccountBean = new AccountBean();
        mAccountBean.setUserUid(uid);
        mAccountBean.setToken(token);
        mAccountBean.setUserHeader(userHeader);
        mAccountBean.setUserName(userName);
        mAccountBean.setUserPhone(userPhone);
        mAccountBean.setUserUuid(userUuid);
        mAccountBean.setIsLogin("1");
        mAccountBean.setUserSig(userSig);
        // An existing row with the same primary key is replaced instead of inserted again.
        userCommonDaoUtils.insertOrReplace(mAccountBean);
    }

    /**
     * 删除所有
     * @return
     */
    public boolean deleteAllUser() {
        // Clears every stored account; false means the database raised an error.
        return userCommonDaoUtils.deleteAll();
    }

    /**
     * 删除一个
     * @param mAccountBean
     * @return
     */
    public boolean deleteUser(AccountBean mAccountBean) {
        return userCommonDaoUtils.delete(mAccountBean);
    }

    /**
     * 更新一个
     * @param mAccountBean
     * @return
     */
    public boolean updateUser(AccountBean mAccountBean) {
        return userCommonDaoUtils.update(mAccountBean);
    }
}
