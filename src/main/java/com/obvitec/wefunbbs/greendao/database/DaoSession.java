package com.obvitec.wefunbbs.greendao.database;

import com.obvitec.wefunbbs.utils.greenDao.AccountBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The session over the app's database, in the form greenDAO's generator gives it (written by hand).
 * Entities loaded in one session are cached by their key.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountBeanDaoConfig;

    private final AccountBeanDao accountBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);

        registerDao(AccountBean.class, accountBeanDao);
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }
}
