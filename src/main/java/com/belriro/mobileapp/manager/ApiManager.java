/*
 * Fetches app content from a set of server endpoints and fills a result bean for each. Most
 * responses are XML, written to a file in the app cache and read back with CLXMLParser. Call init
 * once with a Context; getInstance then returns the single shared instance, and every request
 * method uses that Context to build clients and to find cache paths. Most list and detail methods
 * follow one shape. They clear a temporary file, request into it, parse it, and then copy it over
 * a lasting local file. That local file is the fallback when a later request fails with a
 * connection or network exception. The version check and token push parse only the fresh response,
 * and the VIP card check parses a JSON string without using any files.
 */
package com.belriro.mobileapp.manager;

import android.content.Context;
import android.util.Log;

import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLHttpClient;
import com.gt.cl.http.CLInvalidNetworkException;
import com.gt.cl.json.CLJsonParser;
import com.gt.cl.util.CLFileUtil;
import com.gt.cl.xml.CLXMLParser;
import com.belriro.mobileapp.ApiConstants;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.pojo.BasePojo;
import com.belriro.mobileapp.pojo.VersionPojo;
import com.belriro.mobileapp.pojo.ao.SettingMessageAO;
import com.belriro.mobileapp.pojo.ao.detail.ECouponDetailAO;
import com.belriro.mobileapp.pojo.ao.detail.NewProductsPromotionDetailAO;
import com.belriro.mobileapp.pojo.ao.detail.PromotionDetailAO;
import com.belriro.mobileapp.pojo.ao.detail.VipDetailAO;
import com.belriro.mobileapp.pojo.ao.detail.WhatsNewDetailAO;
import com.belriro.mobileapp.pojo.ao.json.VipUser;
import com.belriro.mobileapp.pojo.ao.list.BannerListAO;
import com.belriro.mobileapp.pojo.ao.list.ECouponListAO;
import com.belriro.mobileapp.pojo.ao.list.LocationListAO;
import com.belriro.mobileapp.pojo.ao.list.NewPromotionListAO;
import com.belriro.mobileapp.pojo.ao.list.PromotionListAO;
import com.belriro.mobileapp.pojo.ao.list.RegionalListAO;
import com.belriro.mobileapp.pojo.ao.list.RegionalLocationListAO;
import com.belriro.mobileapp.pojo.ao.list.VipListAO;
import com.belriro.mobileapp.pojo.ao.list.WhatsNewListAO;
import com.belriro.mobileapp.pojo.ao.list.WishListAO;

import java.io.File;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * Api Manager
 */
public class ApiManager {
	/**
	 * Context used to build every client and to resolve every cache path. It is set once by the
	 * constructor, so the Context from the first init call is the one kept for the life of the
	 * instance.
	 */
	private Context mContext;
	/**
	 * Shared instance. It stays null until init runs, so callers must call init before
	 * getInstance.
	 */
	private static ApiManager instance;
	
	// API
	private CLHttpClient checkVersionClient;
	/**
	 * There is one client field per endpoint. Each request method puts a new client in its field
	 * on every call, so parameters added in one call never carry over into the next.
	 */
	private CLHttpClient settingMessageClient;
	private CLHttpClient bannerListClient;
	private CLHttpClient promotionListClient;
	private CLHttpClient promotionDetailClient;
	private CLHttpClient newProductsListClient;
	private CLHttpClient newProductsDetailClient;
	private CLHttpClient eCouponListClient;
	private CLHttpClient eCouponDetailClient;
	private CLHttpClient whatsNewListClient;
	private CLHttpClient whatsNewDetailClient;
	private CLHttpClient vipListClient;
	private CLHttpClient vipDetailClient;
	private CLHttpClient locationListClient;
	private CLHttpClient regionalLocationListClient;
	private CLHttpClient regionalListClient;
	private CLHttpClient wishListClient;
	private CLHttpClient pushAppTokenClient;
	
	// Init
	private ApiManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Creates the instance only on the first call. Later calls are ignored, even when they pass a
	 * different Context.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new ApiManager(context);
		}
	}

	/**
	 * Returns the shared instance, or null if init has not been called yet.
	 */
	public static ApiManager getInstance() {
		return instance;
	}
	
	/**
	 * Push App Token
	 * @return BasePojo
	 */
	public BasePojo pushAppToken(String gcmToken) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Sends the device token to the server and parses the reply into a BasePojo. No local copy
		// is kept or read, so connection, network and parse exceptions all reach the caller.
		String prefix = ApiConstants.PUSH_APP_TOKEN;
		String filename = "xml/pushAppToken_tmp.do";
		
		pushAppTokenClient = new CLHttpClient(prefix, mContext);
		// The fixed type value "a" is also sent by checkVersion.
		pushAppTokenClient.addParam("type", "a");
		pushAppTokenClient.addParam("token", gcmToken);
		pushAppTokenClient.addParam("language", Constants.Language.getCurrentLanguageStr());
		
		// The path is resolved first. Any earlier file is then removed, and the request stores its
		// response at this path for the parser below to read.
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		
		BasePojo basePojo = new BasePojo();
		
		CLFileUtil.deleteCacheFile(filename, mContext);
		pushAppTokenClient.post(serverPath);
	
		CLXMLParser parser = new CLXMLParser();
		// The bean is filled in place and returned, so its fields come only from this reply.
		parser.parseXmlToBean(serverPath, basePojo);
		
		return basePojo;
	}

	/**
	 * Check Version
	 * @param versionName
	 * @return VersionPojo
	 * @throws CLConnectionException
	 * @throws CLInvalidNetworkException
	 * @throws XmlPullParserException
	 */
	public VersionPojo checkVersion(String versionName) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Sends the given version name under the versionCode parameter and returns the parsed
		// VersionPojo. Like pushAppToken, it has no fallback file, so every failure propagates.
		String prefix = ApiConstants.CHECK_VERSION;
		String filename = "xml/version.do";
		
		checkVersionClient = new CLHttpClient(prefix, mContext);
		checkVersionClient.addParam("language", Constants.Language.getCurrentLanguageStr());
		checkVersionClient.addParam("type", "a"); 
		checkVersionClient.addParam("versionCode", versionName); 		
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		
		VersionPojo version = new VersionPojo();
		
		CLFileUtil.deleteCacheFile(filename, mContext);
		// This is the only request here sent with get rather than post.
		checkVersionClient.get(serverPath);
		
		// The bean is logged before and after parsing so the two log lines show what the response
		// filled in.
		Log.i("", " checkVersion  >>>  version  >>>  " + version );
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, version);
		Log.i("", " checkVersion  >>>  version  >>>  " + version );
		return version;
	}
	
	/**
	 * Setting Message
	 * @param type
	 * @return SettingMessageAO
	 */
	public SettingMessageAO getSettingMessage(String type) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the message for one type, with an offline fallback. The type is part of both
		// file names. For type "1" the response goes to xml/settingMessage1_tmp.do and the
		// fallback is xml/settingMessage1.do, so each type keeps its own saved copy.
		String prefix = ApiConstants.SETTING_MESSAGE;
		String filename = "xml/settingMessage" + type + "_tmp.do";
		String localName = "xml/settingMessage" + type + ".do";
		// Clearing the temporary file first means the parse below reads only what this request
		// wrote.
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		// Only the path is needed here. Whether a saved copy really exists is checked with
		// isExistFile, and only when the request fails.
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		SettingMessageAO settingMessageAO = new SettingMessageAO();
		
		settingMessageClient = new CLHttpClient(prefix, mContext);
		settingMessageClient.addParam("type", type);
		
		// Only connection and invalid-network failures fall back to the local copy. Any other
		// exception, including a parse error on the fresh response, goes straight to the caller.
		try {
			settingMessageClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// If an earlier successful response is on disk, it is parsed and returned in place of
			// the failure. If not, the original exception is rethrown so the caller still sees why
			// the request failed.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, settingMessageAO);
				return settingMessageAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			// Same fallback as above, for a missing or unusable network.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, settingMessageAO);
				return settingMessageAO;
			} else {
				throw e;
			}
		}
		
		// Reached only when the request returned normally.
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, settingMessageAO);
		
		// The copy runs after a successful parse. An XmlPullParserException therefore leaves the
		// earlier local copy in place. Once this copy is made, it becomes what the next failed
		// request reads.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return settingMessageAO;
	}
	
	// Home
	/**
	 * Banner List
	 * @return BannerListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public BannerListAO getBannerList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the home banner list with the same steps as getSettingMessage: temporary file,
		// parse, copy, fallback. It sends no parameters and uses one fixed pair of file names, so
		// there is only ever one saved banner list.
		String prefix = ApiConstants.BANNER_LIST;
		String filename = "xml/bannerList_tmp.do";
		String localName = "xml/bannerList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		BannerListAO bannerListAO = new BannerListAO();
		
		bannerListClient = new CLHttpClient(prefix, mContext);
		
		try {
			bannerListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Returns the last banner list that was parsed and saved. If none has been saved yet,
			// the exception is rethrown.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, bannerListAO);
				return bannerListAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, bannerListAO);
				return bannerListAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, bannerListAO);
		
		// Saving the fresh response makes it the fallback for later offline calls.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return bannerListAO;
		
	}
	
	// Promotion
	/**
	 * Promotion List
	 * @return PromotionListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public PromotionListAO getPromotionList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the promotion list with the same cached pattern. It has no parameters and a
		// single fallback file.
		String prefix = ApiConstants.PROMOTION_LIST;
		String filename = "xml/promotionList_tmp.do";
		String localName = "xml/promotionList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		PromotionListAO promotionListAO = new PromotionListAO();
		
		promotionListClient = new CLHttpClient(prefix, mContext);
		
		try {
			promotionListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Uses the last saved promotion list when the connection fails, otherwise rethrows.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, promotionListAO);
				return promotionListAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, promotionListAO);
				return promotionListAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, promotionListAO);
		
		// Replaces the saved promotion list only after the new one has parsed.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return promotionListAO;
		
	}
	
	/**
	 * Detail Promotion
	 * @param id
	 * @return PromotionDetailAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public PromotionDetailAO getDetailPromotion(String id) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches one promotion by id. The id is added to both file names, so id "42" uses
		// xml/detailPromotion_tmp42.do and xml/detailPromotion42.do, giving each item its own
		// fallback. A null id is joined as the text "null".
		String prefix = ApiConstants.DETAIL_PROMOTION;
		String filename = "xml/detailPromotion_tmp" + id + ".do";
		String localName = "xml/detailPromotion" + id + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		PromotionDetailAO promotionDetailAO = new PromotionDetailAO();
		
		promotionDetailClient = new CLHttpClient(prefix, mContext);
		// The same id used in the file names is sent as the request parameter, so the saved file
		// always matches the item requested.
		promotionDetailClient.addParam("id", id);
		
		try {
			promotionDetailClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Falls back only to the copy saved for this same id. A different id never supplies
			// it.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, promotionDetailAO);
				return promotionDetailAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, promotionDetailAO);
				return promotionDetailAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, promotionDetailAO);
		
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return promotionDetailAO;
		
	}
	
	// New Products and Promotion
	/**
	 * New Promotion List
	 * @return NewPromotionListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public NewPromotionListAO getNewPromotionList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the new-products list with the cached pattern. The files use the newProducts
		// names, while the result type is NewPromotionListAO.
		String prefix = ApiConstants.NEW_PRODUCTS_LIST;
		String filename = "xml/newProductsList_tmp.do";
		String localName = "xml/newProductsList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		NewPromotionListAO newPromotionList = new NewPromotionListAO();
		
		newProductsListClient = new CLHttpClient(prefix, mContext);
		
		try {
			newProductsListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Uses the last saved new-products list, or rethrows when none exists.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, newPromotionList);
				return newPromotionList;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, newPromotionList);
				return newPromotionList;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, newPromotionList);
		
		// Makes this response the new fallback.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return newPromotionList;
		
	}
	
	/**
	 * Detail New Products
	 * @param id
	 * @return NewProductsPromotionDetailAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public NewProductsPromotionDetailAO getDetailNewProducts(String id) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches one new-products item by id, with files kept per id. For id "7" these are
		// xml/detailNewProducts_tmp7.do and xml/detailNewProducts7.do.
		String prefix = ApiConstants.DETAIL_NEW_PRODUCTS;
		String filename = "xml/detailNewProducts_tmp" + id + ".do";
		String localName = "xml/detailNewProducts" + id + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		NewProductsPromotionDetailAO newProductsPromotionDetail = new NewProductsPromotionDetailAO();
		
		newProductsDetailClient = new CLHttpClient(prefix, mContext);
		// The id goes out as a parameter and also picks the file names above.
		newProductsDetailClient.addParam("id", id);
		
		try {
			newProductsDetailClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Reads the copy saved for this id, if a previous request for it succeeded.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, newProductsPromotionDetail);
				return newProductsPromotionDetail;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, newProductsPromotionDetail);
				return newProductsPromotionDetail;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, newProductsPromotionDetail);
		
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return newProductsPromotionDetail;
	}
	
	// E-Coupon
	/**
	 * E Coupon List
	 * @return ECouponListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public ECouponListAO getECouponList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the e-coupon list with no parameters and a single saved copy.
		String prefix = ApiConstants.E_COUPON_LIST;
		String filename = "xml/eCouponList_tmp.do";
		String localName = "xml/eCouponList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		ECouponListAO eCouponList = new ECouponListAO();
		
		eCouponListClient = new CLHttpClient(prefix, mContext);
		
		try {
			eCouponListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Falls back to the saved coupon list, or rethrows the connection error.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, eCouponList);
				return eCouponList;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, eCouponList);
				return eCouponList;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, eCouponList);
		
		// Only a response that parsed is copied over the saved list.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return eCouponList;
		
	}
	
	/**
	 * Detail E Coupon
	 * @param id
	 * @return ECouponDetailAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public ECouponDetailAO getDetailECoupon(String id) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches one e-coupon by id. For id "15" the files are xml/detailECoupon_tmp15.do and
		// xml/detailECoupon15.do, so each coupon is saved separately.
		String prefix = ApiConstants.DETAIL_E_COUPON;
		String filename = "xml/detailECoupon_tmp" + id + ".do";
		String localName = "xml/detailECoupon" + id + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		ECouponDetailAO eCouponDetailAO = new ECouponDetailAO();
		
		eCouponDetailClient = new CLHttpClient(prefix, mContext);
		// The id is sent as the only parameter.
		eCouponDetailClient.addParam("id", id);
		
		try {
			eCouponDetailClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Each coupon id falls back only to its own saved file.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, eCouponDetailAO);
				return eCouponDetailAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, eCouponDetailAO);
				return eCouponDetailAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, eCouponDetailAO);
		
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return eCouponDetailAO;
	}
	
	// What's New
	/**
	 * What's New List
	 * @return WhatsNewListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public WhatsNewListAO getWhatsNewList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the what's-new list with the shared cached pattern and one fixed pair of file
		// names.
		String prefix = ApiConstants.WHATS_NEW_LIST;
		String filename = "xml/whatsNewList_tmp.do";
		String localName = "xml/whatsNewList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		WhatsNewListAO whatsNewListAO = new WhatsNewListAO();
		
		whatsNewListClient = new CLHttpClient(prefix, mContext);
		
		try {
			whatsNewListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Returns the saved what's-new list when the connection fails, if there is one.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, whatsNewListAO);
				return whatsNewListAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, whatsNewListAO);
				return whatsNewListAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, whatsNewListAO);
		
		// The fresh list replaces the saved one for later offline use.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return whatsNewListAO;
	}
	
	/**
	 * Detail What's New
	 * @param id
	 * @return WhatsNewDetailAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public WhatsNewDetailAO getDetailWhatsNew(String id) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches one what's-new item by id. The id is added to the file names, so each item has
		// its own fallback.
		String prefix = ApiConstants.DETAIL_WHATS_NEW;
		String filename = "xml/detailWhatsNew_tmp" + id + ".do";
		String localName = "xml/detailWhatsNew" + id + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		WhatsNewDetailAO whatsNewDetailAO = new WhatsNewDetailAO();
				
		whatsNewDetailClient = new CLHttpClient(prefix, mContext);
		// The id parameter and the file names come from the same argument.
		whatsNewDetailClient.addParam("id", id);
		
		try {
			whatsNewDetailClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Only the copy for this id is read back on failure.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, whatsNewDetailAO);
				return whatsNewDetailAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, whatsNewDetailAO);
				return whatsNewDetailAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, whatsNewDetailAO);
		
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return whatsNewDetailAO;
	}
	
	// Vip
	/**
	 * Vip List
	 * @return VipListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public VipListAO getVipList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the VIP list, saved under the VIPList file names, with no parameters.
		String prefix = ApiConstants.VIP_LIST;
		String filename = "xml/VIPList_tmp.do";
		String localName = "xml/VIPList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		VipListAO vipListAO = new VipListAO();
		
		vipListClient = new CLHttpClient(prefix, mContext);
		
		try {
			vipListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Falls back to the saved VIP list, otherwise rethrows.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, vipListAO);
				return vipListAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, vipListAO);
				return vipListAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, vipListAO);
		
		// Saving after parsing keeps the fallback a list that has already parsed once.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return vipListAO;
	}
	
	/**
	 * Detail Vip
	 * @param id
	 * @return VipDetailAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public VipDetailAO getDetailVip(String id) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches one VIP item by id, with files kept per id. For id "3" these are
		// xml/detailVIP_tmp3.do and xml/detailVIP3.do.
		String prefix = ApiConstants.DETAIL_VIP;
		String filename = "xml/detailVIP_tmp" + id + ".do";
		String localName = "xml/detailVIP" + id + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		VipDetailAO vipDetailAO = new VipDetailAO();
		
		vipDetailClient = new CLHttpClient(prefix, mContext);
		// The id is sent as the request parameter.
		vipDetailClient.addParam("id", id);
		
		try {
			vipDetailClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// The fallback is the file saved for this id only.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, vipDetailAO);
				return vipDetailAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, vipDetailAO);
				return vipDetailAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, vipDetailAO);
		
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return vipDetailAO;
	}
	
	// Location
	/**
	 * Location List
	 * @return LocationListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public LocationListAO getLocationList() throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Convenience overload that passes null for longitude, latitude and distance. It shares
		// its saved file with the three-argument form.
		return getLocationList(null, null, null);
	}
	
	/**
	 * Location List
	 * @param longitude
	 * @param latitude
	 * @param distance
	 * @return LocationListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public LocationListAO getLocationList(String longitude, String latitude, String distance) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches locations for the given coordinates and distance. The file names do not include
		// the arguments, so one saved list covers every combination. An offline call returns
		// whichever list last succeeded, even one for other coordinates or from the no-argument
		// form.
		String prefix = ApiConstants.LOCATION_LIST;
		String filename = "xml/location_list_tmp.do";
		String localName = "xml/location_list.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		LocationListAO locationListAO = new LocationListAO();
		
		locationListClient = new CLHttpClient(prefix, mContext);
		// All three values go to addParam as given, including the nulls passed by the no-argument
		// overload.
		locationListClient.addParam("longitude", longitude);
		locationListClient.addParam("latitude", latitude);
		locationListClient.addParam("distance", distance);
		
		try {
			locationListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// The fallback ignores the current arguments and returns the single saved location
			// list.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, locationListAO);
				return locationListAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, locationListAO);
				return locationListAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, locationListAO);
		
		// Overwrites the one saved location list, whatever arguments produced it.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return locationListAO;
		
	}
	
	/**
	 * Regional Location List
	 * @param regionalId
	 * @return RegionalLocationListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public RegionalLocationListAO getRegionalLocationList(String regionalId) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the locations in one region. The regionalId is added to the file names, so
		// regionalId "3" uses xml/regionalLocation_list_tmp3.do and xml/regionalLocation_list3.do.
		String prefix = ApiConstants.REGIONALLOCATION_LIST;
		String filename = "xml/regionalLocation_list_tmp" + regionalId + ".do";
		String localName = "xml/regionalLocation_list" + regionalId + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		RegionalLocationListAO regionalLocationList = new RegionalLocationListAO();
		
		regionalLocationListClient = new CLHttpClient(prefix, mContext);
		// The region id is sent under the regionalId parameter.
		regionalLocationListClient.addParam("regionalId", regionalId);
		
		try {
			regionalLocationListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Each region falls back only to its own saved list.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, regionalLocationList);
				return regionalLocationList;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, regionalLocationList);
				return regionalLocationList;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, regionalLocationList);
		
		// The saved copy for this region is replaced only after a successful parse.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return regionalLocationList;
	}
	
	/**
	 * Regional List
	 * @param parentId
	 * @return RegionalListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public RegionalListAO getRegionalList(String parentId) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches the regions under one parent, saved per parent. For parentId "0" the files are
		// xml/regionalList_tmp0.do and xml/regionalList0.do.
		String prefix = ApiConstants.REGIONAL_LIST;
		String filename = "xml/regionalList_tmp" + parentId + ".do";
		String localName = "xml/regionalList" + parentId + ".do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		RegionalListAO regionalList = new RegionalListAO();
		
		regionalListClient = new CLHttpClient(prefix, mContext);
		// The parent id is sent as the only parameter.
		regionalListClient.addParam("parentId", parentId);
		
		try {
			regionalListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// Returns the list saved for this parent, or rethrows when there is none.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, regionalList);
				return regionalList;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, regionalList);
				return regionalList;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, regionalList);
		
		// Stores this parent's list as its fallback.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return regionalList;
		
	}
	
	/**
	 * Wish List
	 * @param ids
	 * @return WishListAO
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public WishListAO getWishList(List<String> ids) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Fetches details for a list of ids. The whole list is sent as one parameter through the
		// List overload of addParam, but the file names are fixed. The fallback therefore holds
		// the response for whichever id list last succeeded, which may differ from the current
		// one.
		String prefix = ApiConstants.WISH_LIST;
		String filename = "xml/wishList_tmp.do";
		String localName = "xml/wishList.do";
		CLFileUtil.deleteCacheFile(filename, mContext);
		
		String serverPath = CLFileUtil.createCacheFile(filename, mContext);
		String localPath = CLFileUtil.createCacheFile(localName, mContext);
		
		WishListAO wishListAO = new WishListAO();
		
		wishListClient = new CLHttpClient(prefix, mContext);
		// The list is passed whole, not one parameter per id.
		wishListClient.addParam("ids", ids);
		
		try {
			wishListClient.post(serverPath);
			
		} catch (CLConnectionException e) {
			// The saved wish list may belong to an earlier set of ids.
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, wishListAO);
				return wishListAO;
			} else {
				throw e;
			}
			
		} catch (CLInvalidNetworkException e) {
			if (CLFileUtil.isExistFile(localPath)) {
				CLXMLParser parser = new CLXMLParser();
				parser.parseXmlToBean(localPath, wishListAO);
				return wishListAO;
			} else {
				throw e;
			}
		}
		
		CLXMLParser parser = new CLXMLParser();
		parser.parseXmlToBean(serverPath, wishListAO);
		
		// Overwrites the single saved wish list with this response.
		CLFileUtil.copyFile(new File(serverPath), new File(localPath));
		return wishListAO;
		
	}
	
	/**
	 * Check Vip User
	 * @param vipCardNum
	 * @return VipUser
	 * @throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException
	 */
	public VipUser checkVipUser(String vipCardNum) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
		// Looks up a VIP card number. The reply is read as a string instead of a file and parsed
		// as JSON into VipUser, so there is no saved copy and no fallback. The client here is a
		// local variable, not one of the fields.
		String prefix = ApiConstants.VIP_CAR;
		
		VipUser vipUser = new VipUser();
		CLHttpClient httpClient = new CLHttpClient(prefix, mContext);
		
		// The card number is sent under the parameter name the server expects, which differs from
		// the argument's name.
		httpClient.addParam("sasaCardNo", vipCardNum);
		// Whitespace around the reply is removed before it reaches the JSON parser.
		String json = httpClient.postString().trim();
		
		CLJsonParser parser = new CLJsonParser();
		// The bean is filled in place. Although the method declares XmlPullParserException, this
		// path uses the JSON parser and never the XML one.
		parser.parseJsonToBean(json, vipUser);

		return vipUser;
	}
	
}
