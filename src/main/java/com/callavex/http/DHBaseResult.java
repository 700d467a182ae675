/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.callavex.http;

public class DHBaseResult {
}
