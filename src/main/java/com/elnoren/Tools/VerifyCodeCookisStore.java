/*
 * One static, shared cookie list, null until some code assigns it.
 */
package com.elnoren.Tools;

import java.net.HttpCookie;
import java.util.List;

/**
 * 最近一次请求返回的 Cookie（验证码、短信会话用）。
 */
public class VerifyCodeCookisStore {
    public static List<HttpCookie> cookieStore;
}
