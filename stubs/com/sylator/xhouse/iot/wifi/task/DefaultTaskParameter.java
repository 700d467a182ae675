package com.sylator.xhouse.iot.wifi.task;

/**
 * Stand-in for the ESP-Touch library's default task parameters (DefaultTaskParameter): the
 * library's timings, which the stand-in task does not use.
 */
public class DefaultTaskParameter implements TaskParameter {
}
