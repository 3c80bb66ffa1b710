package com.gt.cl.xml;

import java.lang.annotation.Documented;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Maps a bean property (on its getter or on its field) to an XML element; read by CLXMLParser.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CLXmlMapping {

	public final static int TYPE_OBJECT = 1;

	public final static int TYPE_COLLECTION = 2;

	String tagPath();// element path below the context element, e.g. "detail_promotion/promotion"

	int type() default TYPE_OBJECT;

	String dateFormat() default "yyyy/MM/dd HH:mm:ss";

	String genericType() default "";// element class of a TYPE_COLLECTION

}
