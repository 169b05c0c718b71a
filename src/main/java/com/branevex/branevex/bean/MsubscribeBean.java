package com.branevex.branevex.bean;

/**
 * One page of freight offers on a subscribed line: the same rows as the freight hall.
 */
public class MsubscribeBean extends CommodityBean {
}
