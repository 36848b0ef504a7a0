package com.garsarix.config;

/**
 * Hosts of the backend. Both are read on every call, so a run or a test can point them at another
 * server with the system properties {@code garsarix.baseUrl} and {@code garsarix.ossBaseUrl}
 * (each ending in '/').
 */
public class NetConfig {

    private static final String BASE_URL = "https://alpha.museum-app.example/";

    public static String getBaseUrl() {
        return System.getProperty("garsarix.baseUrl", BASE_URL);
    }

    // 上传到OSS的文件地址前缀；未设置时与接口地址相同
    public static String getOssBaseUrl() {
        return System.getProperty("garsarix.ossBaseUrl", getBaseUrl());
    }
}
