package com.pelvolio.opensdk.api;

/**
 * 考拉账号，InitSubcomponent 的注入目标
 */
public final class KaolaAccount {
}
