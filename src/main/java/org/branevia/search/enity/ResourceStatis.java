package org.branevia.search.enity;

/**
 * 资源统计(ApiClient.getResourceStatis 的结果)
 */
public class ResourceStatis {
}
