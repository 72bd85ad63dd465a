/*
 * Declares the Retrofit HTTP endpoints, one method per request: annotations give the verb and
 * path, @Path fills path segments, @Query adds query parameters, @Header sets Authorization and
 * @Body or @Field supply the payload. Each method returns an unexecuted Call, which the caller
 * must execute or enqueue, and whose body the configured converter turns into the declared type,
 * such as FavoriteTicketsListData. No token is held here, so every authenticated method takes one
 * as a string argument, and Retrofit leaves the header out when it is null.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.Client;
import jp.co.norladex.elnolio.domain.repository.entity.IcocaModel;
import jp.co.norladex.elnolio.domain.repository.entity.InformationData;
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummaryData;
import jp.co.norladex.elnolio.domain.repository.entity.InitializationUser;
import jp.co.norladex.elnolio.domain.repository.entity.MembershipInformation;
import jp.co.norladex.elnolio.domain.repository.entity.ModelCourseSummaryData;
import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaignSummaryData;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectBlackListWhiteList;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;
import jp.co.norladex.elnolio.domain.repository.entity.OneTimePassword;
import jp.co.norladex.elnolio.domain.repository.entity.PaymentResult;
import jp.co.norladex.elnolio.domain.repository.entity.RecommendPopsData;
import jp.co.norladex.elnolio.domain.repository.entity.RefreshTokenRequest;
import jp.co.norladex.elnolio.domain.repository.entity.RegionsList;
import jp.co.norladex.elnolio.domain.repository.entity.RegisterPaymentBody;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseTabiwaTravelHome;
import jp.co.norladex.elnolio.domain.repository.entity.Versions;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IApiService {
   @GET("elnolio/weather/")
   Call<WeekWeatherData> getWeather(@Query("query") String query);

   /**
    * The three favorite-list methods share one shape: userId is percent-encoded into the path and
    * region goes out as region_id.
    */
   @GET("elnolio/users/{userId}/favorite/tickets")
   Call<FavoriteTicketsListData> getFavoriteTickets(@Header("Authorization") String authToken, @Path("userId") String userId, @Query("region_id") String region);

   @GET("elnolio/users/{userId}/favorite/coupons")
   Call<FavoriteCouponsListData> getFavoriteCoupons(@Header("Authorization") String authToken, @Path("userId") String userId, @Query("region_id") String region);

   @GET("elnolio/users/{userId}/favorite/models")
   Call<FavoriteModelListData> getFavoriteModels(@Header("Authorization") String authToken, @Path("userId") String userId, @Query("region_id") String region);

   @DELETE("elnolio/users/{userId}/favorite/{favoriteId}/")
   Call<FavoriteDeleteData> deleteFavorite(@Header("Authorization") String authToken, @Path("userId") String userId, @Path("favoriteId") String favoriteId);

   /**
    * The converter serializes the Favorite body, and the reply comes back as FavoriteAddData
    * holding success and favorite_id.
    */
   @POST("elnolio/users/{userId}/favorite/")
   Call<FavoriteAddData> addFavorite(@Header("Authorization") String authToken, @Path("userId") String userId, @Body Favorite favorite);

   /**
    * A leading slash resolves against the host root and drops any path in the base URL, while
    * paths without one are appended to it. With a base path of /v1/, "/elnolio/models" ignores
    * /v1/, but "elnolio/models" becomes /v1/elnolio/models.
    */
   @GET("/elnolio/recommendations")
   Call<RecommendPopsData> getRecommendations(@Header("Authorization") String token, @Query("prefecture") String prefecture);

   @GET("/elnolio/tabiwa_travel")
   Call<ResponseTabiwaTravelHome> getTabiwaTravelHome(@Query("app_or_web") String place, @Query("popinfo_id") String popInfoId);

   /**
    * The leading slash skips any base path; region_id and prefecture_id are each dropped when
    * null.
    */
   @GET("/elnolio/models")
   Call<ModelCourseSummaryData> getModelCourseSummary(@Query("region_id") String regionId, @Query("prefecture_id") String prefectureId);

   @GET("/elnolio/models/{id}/")
   Call<ModelCourseDetailData> getModelCourseDetail(@Header("Authorization") String authToken, @Path("id") String modelId, @Query("user_id") String userId);

   @GET("elnolio/address/postal_code")
   Call<AddressInformationData> getAddressByPostalCode(@Query("postal_code") String postalCode);

   @GET("elnolio/users/{user_id}/userinfo")
   Call<UserInfoResponseData> getUserInfo(@Header("Authorization") String authToken, @Path("user_id") String userId);

   /**
    * initializeUser and refreshAuthToken both reply with AuthenticationTokenResponseData, but
    * refreshAuthToken sends no Authorization header, only the RefreshTokenRequest body.
    */
   @POST("elnolio/users/init")
   Call<AuthenticationTokenResponseData> initializeUser(@Header("Authorization") String token, @Body InitializationUser data);

   @GET("elnolio/regions/")
   Call<RegionsList> getRegions();

   @GET("/elnolio/areas")
   Call<AreaData> getAreas(@Query("region_id") String regionId);

   @GET("elnolio/users/old/usable")
   Call<UsableAvailableResponseData> checkOldUserUsable(@Header("Authorization") String token);

   @GET("/elnolio/users/auth/token/validate")
   Call<ValidateResponseData> validateAuthToken(@Header("Authorization") String token);

   @POST("elnolio/users/auth/refresh")
   Call<AuthenticationTokenResponseData> refreshAuthToken(@Body RefreshTokenRequest data);

   /**
    * wester_id rides as a query value beside the user_id path segment; getCreditCardEditUrl takes
    * the same pair.
    */
   @GET("elnolio/users/{user_id}/point")
   Call<PointData> getPoints(@Header("Authorization") String token, @Path("user_id") String userId, @Query("wester_id") String westerId);

   @GET("elnolio/users/{user_id}")
   Call<UserInfoIcocaData> getUserInfoIcoca(@Header("Authorization") String token, @Path("user_id") String userId);

   /**
    * The user_id segment is filled from userIdAsKey, and qrInfo travels as serial_number next to
    * ticket_detail_id.
    */
   @GET("elnolio/purchased/{user_id}/use_confirm")
   Call<PurchasedTicketData> getTicketUseConfirm(@Header("Authorization") String token, @Path("user_id") String userIdAsKey, @Query("ticket_detail_id") String ticketDetailId, @Query("serial_number") String qrInfo);

   @GET("elnolio/purchased/{user_id}")
   Call<PurchasedTickets> getPurchasedTickets(@Header("Authorization") String token, @Path("user_id") String userIdAsKey);

   @GET("elnolio/routes/spots")
   Call<RouteSpotData> searchRouteSpots(@Query("query") String searchKey, @Query("mode") String mode, @Query("region_id") String regionId);

   /**
    * Primitive doubles are always sent, as String.valueOf text: 34.7 and 135.5 give
    * latitude=34.7&longitude=135.5.
    */
   @GET("/elnolio/routes/stations/around")
   Call<NodeData> getStationsAround(@Query("latitude") double latitude, @Query("longitude") double longitude);

   /**
    * infoId becomes a decimal path segment, so 12 gives /elnolio/information/12.
    */
   @GET("/elnolio/information/{infoId}")
   Call<InformationData> getInformation(@Path("infoId") int infoId);

   @GET("/elnolio/information")
   Call<InformationSummaryData> getInformationSummary(@Query("region_id") String region, @Query("type") String type);

   @GET("/elnolio/nta_campaign")
   Call<NtaCampaignSummaryData> getNtaCampaign(@Query("display_place") String place, @Query("prefecture_id") String prefectureId, @Query("region_id") String regionId);

   /**
    * The boolean goes into the query as true or false; requestAuthToken and
    * requestMailVerification send the same is_fanship_id flag as a form field.
    */
   @GET("elnolio/users/auth/login_url")
   Call<LoginUrlResponseData> getLoginUrl(@Query("app_or_web") String registerMode, @Query("login_id") String loginId, @Query("is_fanship_id") boolean isFanshipId);

   @FormUrlEncoded
   @POST("elnolio/users/auth/token")
   Call<AuthenticationTokenResponseData> requestAuthToken(@Field("code") String authorizationCode, @Field("state") String state, @Field("login_id") String loginId, @Field("is_fanship_id") boolean isFanshipId, @Field("app_or_web") String registerMode);

   @FormUrlEncoded
   @POST("elnolio/users/mail")
   Call<EmailResponseData> requestMailVerification(@Field("mail") String mail, @Field("register_id") String registerId, @Field("is_fanship_id") boolean isFanshipId);

   @POST("elnolio/users/")
   Call<MembershipInfoResponseData> createMembership(@Body MembershipInformation data);

   @POST("elnolio/users/verify")
   Call<EmailResponseData> verifyMailTOTP(@Body OneTimePassword data);

   /**
    * The IcocaModel body goes to the user_id path taken from tabiwaUserId, and the reply is read
    * as EmailResponseData, the type the two mail endpoints also use.
    */
   @PUT("elnolio/users/{user_id}")
   Call<EmailResponseData> updateUser(@Header("Authorization") String token, @Path("user_id") String tabiwaUserId, @Body IcocaModel body2);

   @PUT("/elnolio/purchased/{user_id}/use")
   Call<TicketUseData> putTicketUse(@Header("Authorization") String token, @Path("user_id") String userId, @Body TicketPutData ticket);

   /**
    * return_url is marked encoded, so Retrofit inserts it verbatim: the caller must pass it
    * already percent-encoded, because characters such as & are not escaped and would split the
    * value into extra parameters.
    */
   @GET("elnolio/users/{user_id}/credit_card_edit_url")
   Call<LoginUrlResponseData> getCreditCardEditUrl(@Header("Authorization") String token, @Path("user_id") String userId, @Query("wester_id") String westerId, @Query(encoded = true, value = "return_url") String returnUrl);

   @POST("elnolio/users/auth/logout")
   Call<LogoutData> logout(@Header("Authorization") String token);

   /**
    * prefectureId is a required path segment, while region_id, popinfo_id and app_or_web are
    * optional query values dropped when null.
    */
   @GET("elnolio/contents/{prefectureId}")
   Call<ResponseAreaInfo> getAreaInfo(@Path("prefectureId") String prefectureId, @Query("region_id") String regionId, @Query("popinfo_id") String popInfoId, @Query("app_or_web") String registerMode);

   /**
    * Config files are fetched relative to the base URL and sit outside the elnolio prefix.
    */
   @GET("config/const_mobile.json")
   Call<Client> getClientConfig();

   /**
    * Like getClientConfig, each config endpoint takes no arguments; the four nta files are read
    * into List types of their element entities.
    */
   @GET("config/versions.json")
   Call<Versions> getVersions();

   @GET("config/tabiwa_travel_nta_areas.json")
   Call<List<ObjectArea>> getNtaAreas();

   @GET("config/tabiwa_travel_nta_prefectures.json")
   Call<List<ObjectPrefecture>> getNtaPrefectures();

   @GET("config/tabiwa_travel_nta_directions.json")
   Call<List<ObjectDirection>> getNtaDirections();

   @GET("config/tabiwa_travel_nta_departures.json")
   Call<List<ObjectDeparture>> getNtaDepartures();

   @GET("config/tabiwa_travel_whitelist_blacklist.json")
   Call<ObjectBlackListWhiteList> getWhitelistBlacklist();

   /**
    * Only this endpoint uses the /api prefix, and its leading slash puts it at the host root.
    */
   @PUT("/api/payment")
   Call<PaymentResult> registerPayment(@Header("Authorization") String token, @Body RegisterPaymentBody body);

   /**
    * Registers this device (platform, OS and app version, model, Popinfo id) for the user of the
    * token; the reply is read as the raw body or, on failure, as the error envelope.
    */
   @POST("elnolio/users/device")
   Call<okhttp3.ResponseBody> registerDevice(@Header("Authorization") String token, @Body com.google.gson.JsonObject deviceInfo);
}
