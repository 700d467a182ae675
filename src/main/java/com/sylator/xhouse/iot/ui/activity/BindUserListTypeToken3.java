/*
 * Gson type token that captures the generic type List<BindUserVo>, so a JSON array can be parsed
 * into a typed list of bound users. It keeps a reference to the SubUserListHandler2 that created
 * it.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.BindUserVo;

import java.util.List;

class BindUserListTypeToken3 extends com.google.gson.reflect.TypeToken<List<BindUserVo>> {
        final SubUserListHandler2 owner;

        public BindUserListTypeToken3(SubUserListHandler2 owner) {
            super();
            this.owner = owner;
        }
    }
