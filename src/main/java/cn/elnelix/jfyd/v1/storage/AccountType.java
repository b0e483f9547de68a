/*
 * Lists the two kinds of account a user can log in with.
 */
package cn.elnelix.jfyd.v1.storage;

/**
 * 登录账号的类型
 */
public enum AccountType {
    QQ,
    Wx
}
