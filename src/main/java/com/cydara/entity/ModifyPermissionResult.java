/*
 * Holds the permission string returned after a permission change, package-visible and unparsed,
 * and prints it after HttpResult's own text.
 */
package com.cydara.entity;

public class ModifyPermissionResult extends HttpResult {
    String Permission;

    public String getPermission() {
        return Permission;
    }

    public void setPermission(String permission) {
        Permission = permission;
    }

    @Override
    public String toString() {
        return "ModifyPermissionResult{" +
                super.toString() +
                "Permission='" + Permission + '\'' +
                '}';
    }
}
