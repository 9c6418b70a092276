/*
 * Opens the app's single xUtils database from one shared configuration. getDB wraps the checked
 * DbException in a RuntimeException, so callers need no try block to open it.
 */
package com.elnoren.Tools;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 应用的数据库（xUtils）：登录用户、账号记录、设置、下载记录、关于我们等 @Table 实体都存在这里。
 */
public class DbUtils {

    private static final DbManager.DaoConfig CONFIG = new DbManager.DaoConfig()
            .setDbName("gamebox.db")
            .setDbVersion(1)
            .setAllowTransaction(true);

    public static DbManager getDB() {
        try {
            return x.getDb(CONFIG);
        } catch (DbException e) {
            throw new RuntimeException("数据库打开失败", e);
        }
    }
}
