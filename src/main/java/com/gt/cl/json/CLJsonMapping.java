/*
 * Describes how an annotated element maps to a JSON element. It is kept at runtime so reflection
 * can read its tagPath, type, date format, generic type and true value.
 */
package com.gt.cl.json;

import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Json 与实体之间的影射
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CLJsonMapping {

	public final static int TYPE_OBJECT = 1;

	public final static int TYPE_COLLECTION = 2;

	String tagPath();// 该属性映射json的哪个元素

	int type() default TYPE_OBJECT;

	String dateFormat() default "yyyy/MM/dd HH:mm:ss";

	String genericType() default "";

	String trueValue() default "true";

}
