/*
 * Adds nothing to HttpResult; it has only the inherited error and code fields.
 */
package com.cydara.entity;

public class AppNoticeResult extends HttpResult {
}
