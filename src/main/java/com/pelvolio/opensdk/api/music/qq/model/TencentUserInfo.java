package com.pelvolio.opensdk.api.music.qq.model;

/**
 * 登录返回的用户信息
 */
public class TencentUserInfo {
}
