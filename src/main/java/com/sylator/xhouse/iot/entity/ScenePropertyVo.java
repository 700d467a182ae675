/*
 * Pairs a code with its data string in two public fields.
 */
package com.sylator.xhouse.iot.entity;

public class ScenePropertyVo {

    public String code;

    public String data;

}
