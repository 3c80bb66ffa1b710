/*
 * Robolectric tests that write XML documents to temporary files and pass their paths to
 * CLXMLParser.parseXmlToBean, then read the filled beans back through their getters. The first
 * test covers int and date text, a nested bean, a repeated element turned into a list, and a
 * property that the XML leaves alone. The second covers a list bean and a path that does not
 * exist.
 */
package com.gt.cl.xml;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belriro.mobileapp.pojo.BasePojo;
import com.belriro.mobileapp.pojo.ao.detail.PromotionDetailAO;
import com.belriro.mobileapp.pojo.ao.list.ECouponListAO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CLXMLParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * parseXmlToBean takes a file path, so the XML is stored as UTF-8 in a new file under the
	 * rule's folder, which is deleted after each test.
	 */
	private String write(String xml) throws IOException {
		File file = folder.newFile();
		OutputStream out = new FileOutputStream(file);
		out.write(xml.getBytes("UTF-8"));
		out.close();
		return file.getPath();
	}

	@Test
	public void fillsNestedBeansListsDatesAndIntsFromInheritedMappings() throws Exception {
		// The element names differ from the getters, such as systemtime for getSystemTime and
		// detail_promotion for getPromotionAO, and there is no message element.
		String path = write("<answer><status>0</status><systemtime>2024-05-06</systemtime>"
				+ "<detail_promotion><promotion><promotion_id>7</promotion_id><start_date>2024-05-01</start_date>"
				+ "<en_description>Sale</en_description></promotion>"
				+ "<product_list><product><product_id>11</product_id></product>"
				+ "<product><product_id>12</product_id></product></product_list></detail_promotion></answer>");
		PromotionDetailAO detail = new PromotionDetailAO();
		// This is set before parsing to show that a property with no element in the XML keeps its
		// value.
		detail.setMessage("kept");

		new CLXMLParser().parseXmlToBean(path, detail);

		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals(0, detail.getStatus());
		assertEquals("kept", detail.getMessage());
		assertEquals(day.parse("2024-05-06"), detail.getSystemTime());
		// promotion_id is expected as the string "7", while status is expected as the int 0.
		assertEquals("7", detail.getPromotionAO().getPromotionId());
		assertEquals(day.parse("2024-05-01"), detail.getPromotionAO().getStartDate());
		assertEquals("Sale", detail.getPromotionAO().getEnDescription());
		// The two product elements must give two list entries in document order, so index 1 holds
		// 12.
		assertEquals(2, detail.getProductList().size());
		assertEquals("12", detail.getProductList().get(1).getProductId());
	}

	@Test
	public void fillsFieldMappingsAndIgnoresMissingFile() throws Exception {
		ECouponListAO coupons = new ECouponListAO();
		new CLXMLParser().parseXmlToBean(write("<answer><e_coupon_list><e_coupon><e_coupon_id>5</e_coupon_id>"
				+ "</e_coupon></e_coupon_list></answer>"), coupons);
		assertEquals("5", coupons.getCouponList().get(0).getEcouponId());

		BasePojo pojo = new BasePojo();
		// none.xml is never created, so the call must not throw, and the bean's status must still
		// be -1 afterwards.
		new CLXMLParser().parseXmlToBean(new File(folder.getRoot(), "none.xml").getPath(), pojo);
		assertEquals(-1, pojo.getStatus());
	}
}
