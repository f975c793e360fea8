/*
 * Has no fields of its own; it points at /getDishCategories.action and reads the reply as
 * GetDishCategoryResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.GetDishCategoryResponse;

/**
 * 获得菜品分类列表
 */
public class GetDishCategoryRequest extends Request {

    private static final long serialVersionUID = 3915498518669772080L;

    @Override
    public String getMethodName() {
        return "/getDishCategories.action";
    }

    @Override
    public Class<?> getRespondClass() {
        return GetDishCategoryResponse.class;
    }

}
