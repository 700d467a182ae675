/*
 * Contract for configs that build outgoing text and parse returned replies.
 */
package com.sylator.xhouse.iot.jiefeng;

public interface IConfigBase {

    //获取发送给小机的数据
    String getSendMsg();

    //解析小机返回给app的数据
    boolean onParse(String msg);
    boolean onParse1(String msg);
}
