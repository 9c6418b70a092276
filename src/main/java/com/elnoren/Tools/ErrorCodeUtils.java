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
            default:
                return "请求失败（错误码：" + code + "）";
        }
    }
}
