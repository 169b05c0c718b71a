package com.branevex.branevex.library.base;

import com.gudu.micoe.applibrary.base.UniformContext;
import com.gudu.micoe.applibrary.dialog.DialogHelper;

/**
 * 统一添加上下文能力接口，方便调用上下文能力
 */

interface CapacityUniformContext<T> extends UniformContext<T> {

    /**加载框帮助类*/
    DialogHelper dialogHelper();
}
