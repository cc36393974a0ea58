package com.sylerex.app.entity;

/**
 * Common type of the beans the video pager shows; it holds no state of its own.
 */
public class BaseBean {

}
