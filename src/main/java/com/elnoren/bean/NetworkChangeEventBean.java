package com.elnoren.bean;

/**
 * networkType defaults to 0, which reads as mobile network unless it is set.
 */
public class NetworkChangeEventBean {
    public int networkType;// -1无网络 0移动网络 1wifi网络
}
