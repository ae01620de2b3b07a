package com.pelvolio.opensdk.account.token;

/**
 * Token持久化工具类
 */
public interface AccessTokenStore<T> {
    /**
     * Token实现类是否被当前工具类支持
     *
     * @param token token
     * @return 返回是否支持
     */
    boolean isSupported(IAccessToken token);

    /**
     * 获取Token
     *
     * @return token
     */
    T getToken();

    /**
     * 设置Token
     *
     * @param token token
     */
    void setToken(T token);

    /**
     * 加载Token
     *
     * @return token
     */
    T loadToken();

    /**
     * 清除Token的缓存与持久化
     */
    void clear();

    /**
     * 登出操作
     */
    void logout();
}
