/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.sylator.xhouse.iot.entity;

public class ChartDataModel {
}
