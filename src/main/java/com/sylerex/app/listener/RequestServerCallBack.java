package com.sylerex.app.listener;

/**
 * @类描述：请求服务器接口回调
 */
public interface RequestServerCallBack {

	/**
	 * 请求成功
	 * 
	 */
	void Success(String data);

	/**
	 * 请求失败
	 * 
	 */
	void Fail(String error, String message, String result);

	/**
	 * 请求结束
	 * 
	 */
	void Finish();
}
