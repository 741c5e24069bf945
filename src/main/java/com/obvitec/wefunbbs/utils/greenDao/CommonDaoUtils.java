/*
 * Wraps greenDAO access for one entity type: it keeps the entity class, its generated DAO and the
 * shared DaoSession taken from DaoManager. Single inserts go through the entity DAO. Batch insert,
 * update, delete and the queries go through the session, which picks the DAO from the entity's
 * class. Most write methods catch any exception, print it and return false instead of throwing.
 * queryById always queries the AccountBean table by its UserUuid column, whatever T is.
 */
package com.obvitec.wefunbbs.utils.greenDao;

import com.obvitec.wefunbbs.greendao.database.AccountBeanDao;
import com.obvitec.wefunbbs.greendao.database.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 通用泛型Dao类 备注:可以解决单个实体类需要多建表的问题 ps:切记实体类中必须要有Id主键
 */
public class CommonDaoUtils<T> {
    private static final String TAG = "CommonDaoUtils";
    private DaoSession daoSession;
    private AbstractDao<T, Long> entityDao;
    private Class<T> entityClass;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        // The session is fetched once here, so DaoManager must be ready before any instance is
        // built.
        daoSession = DaoManager.getInstance().getDaoSession();
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }
    public DaoSession getDaoSession(){
        return  daoSession;
    }

    /**
     * 插入一条
     *
     * @param pEntity
     * @return
     */
    public boolean insert(T pEntity) {
        // Succeeds when the row id from the DAO is not -1; unlike update or delete, exceptions are
        // not caught and reach the caller.
        return entityDao.insert(pEntity) != -1 ? true : false;
    }
    /**
     * 更新/保存一条     插入或替换
     *
     * @param pEntity
     * @return
     */
    public boolean insertOrReplace(T pEntity) {
        // A row whose primary key matches the entity's is overwritten instead of duplicated.
        return entityDao.insertOrReplace(pEntity) != -1 ? true : false;
    }

    /**
     * 插入多条数据，在事务中操作
     *
     * @param pEntityList
     * @return
     */
    public boolean insertMulti(final List<T> pEntityList) {
        try {
            // runInTx commits all rows together; if any insert throws, the transaction is rolled
            // back and the catch below returns false.
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T entity : pEntityList) {
                        daoSession.insertOrReplace(entity);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 修改一条数据
     *
     * @param pEntity
     * @return
     */
    public boolean update(T pEntity) {
        boolean flag = false;
        try {
            // The entity must already carry its key; any failure is printed and reported as false.
            daoSession.update(pEntity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     *
     * @param pEntity
     * @return
     */
    public boolean delete(T pEntity) {
        boolean flag = false;
        try {
            daoSession.delete(pEntity);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有记录
     *
     * @return
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Empties the whole table for entityClass.
            daoSession.deleteAll(entityClass);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     *
     * @return
     */
    public List<T> queryAll() {
        return daoSession.loadAll(entityClass);
    }

    /**
     * 根据UserUuid查询账号记录
     *
     * @param key
     * @return
     */
    public AccountBean queryById(String key) {
        // unique() gives null when no row matches and throws when more than one does.
        return daoSession.queryBuilder(AccountBean.class).where(AccountBeanDao.Properties.UserUuid.eq(key)).build().unique();
    }

    /**
     * 使用native sql进行查询操作,小心检查表名和字段喔！！
     *
     * @param sql
     * @param conditions
     * @return
     */
    public List<T> queryByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to its own SELECT for the table, so it is a clause such as "WHERE X
        // = ?", and conditions fill the ? marks in order.
        return daoSession.queryRaw(entityClass, sql, conditions);
    }

    /**
     * 使用queryBuilder进行查询
     *
     * @param where
     * @param whereCondition
     * @return
     */
    public List<T> queryByQueryBuilder(WhereCondition where, WhereCondition... whereCondition) {
        // All conditions given here are joined with AND.
        return daoSession.queryBuilder(entityClass).where(where, whereCondition).list();
    }

    public List<T> queryByBuilder(WhereCondition where) {
        return daoSession.queryBuilder(entityClass).where(where).list();
    }
}
