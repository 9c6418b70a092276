/*
 * Maps a server result code to the message shown to the user, with a fallback message that
 * includes the code itself.
 */
package com.elnoren.Tools;

/**
 * 服务器返回码对应的提示文字。
 */
public class ErrorCodeUtils {

    public static String getErrorCode(int code) {
        switch (code) {
            case 200:
                return "成功";
            case 404:
                return "请求的接口不存在";
            case 500:
                return "服务器异常，请稍后再试";
            case 1001:
                return "请先登录";
            case 1101:
                return "账号不存在";
            case 1102:
                return "密码错误";
            case 1103:
                return "账号已存在";
            case 1104:
                return "验证码错误";
            case 1105:
                return "该手机号已被绑定";
            case 1106:
                return "填写的信息有误";
            case 1107:
                return "第三方登录暂不可用";
            default:
                // Unlisted codes end up here; for example, 1108 gives 请求失败（错误码：1108）.
                return "请求失败（错误码：" + code + "）";
        }
    }
}
