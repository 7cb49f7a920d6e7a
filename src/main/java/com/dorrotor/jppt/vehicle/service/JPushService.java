/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.dorrotor.jppt.vehicle.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {}
