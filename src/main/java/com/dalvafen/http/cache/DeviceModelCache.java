package com.dalvafen.http.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备型号缓存
 * 用于缓存和管理设备的型号信息
 */
public class DeviceModelCache {
    
    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could see the reference before construction has finished.
     */
    private static volatile DeviceModelCache instance;
    
    // 使用ConcurrentHashMap确保线程安全
    private final Map<String, String> deviceModelMap = new ConcurrentHashMap<>();
    
    private DeviceModelCache() {
        // 私有构造函数
    }
    
    /**
     * 获取单例实例
     * 
     * @return DeviceModelCache实例
     */
    public static DeviceModelCache getInstance() {
        if (instance == null) {
            synchronized (DeviceModelCache.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new DeviceModelCache();
                }
            }
        }
        return instance;
    }
    
    /**
     * 添加设备型号映射
     * 
     * @param deviceId 设备ID
     * @param deviceModel 设备型号
     */
    public void putDeviceModel(String deviceId, String deviceModel) {
        // ConcurrentHashMap rejects null keys and values, so a null id or model is silently
        // ignored instead of throwing.
        if (deviceId != null && deviceModel != null) {
            deviceModelMap.put(deviceId, deviceModel);
        }
    }
    
    /**
     * 获取设备型号
     * 
     * @param deviceId 设备ID
     * @return 设备型号，如果不存在则返回null
     */
    public String getDeviceModel(String deviceId) {
        // deviceId must not be null. ConcurrentHashMap throws NullPointerException on a null key,
        // and the same applies to removeDeviceModel and containsDevice.
        return deviceModelMap.get(deviceId);
    }
    
    /**
     * 移除设备型号映射
     * 
     * @param deviceId 设备ID
     * @return 被移除的设备型号，如果不存在则返回null
     */
    public String removeDeviceModel(String deviceId) {
        return deviceModelMap.remove(deviceId);
    }
    
    /**
     * 检查是否包含指定设备ID
     * 
     * @param deviceId 设备ID
     * @return 是否包含
     */
    public boolean containsDevice(String deviceId) {
        return deviceModelMap.containsKey(deviceId);
    }
    
    /**
     * 批量更新设备型号
     * 
     * @param deviceModels 设备型号映射表
     */
    public void updateDeviceModels(Map<String, String> deviceModels) {
        if (deviceModels != null) {
            // Unlike putDeviceModel, a null key or value inside deviceModels throws
            // NullPointerException. Entries are added one at a time, not as one atomic step.
            deviceModelMap.putAll(deviceModels);
        }
    }
    
    /**
     * 清空所有缓存
     */
    public void clearCache() {
        deviceModelMap.clear();
    }
    
    /**
     * 获取缓存大小
     * 
     * @return 缓存的设备数量
     */
    public int size() {
        return deviceModelMap.size();
    }
    
    /**
     * 检查缓存是否为空
     * 
     * @return 是否为空
     */
    public boolean isEmpty() {
        return deviceModelMap.isEmpty();
    }
}
