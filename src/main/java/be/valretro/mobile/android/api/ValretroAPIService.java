/*
 * Declares the HTTP contract of the mobile client's backend as a Retrofit interface, where each
 * annotated method is one request. Retrofit generates the implementation, fills path segments from
 * @Path arguments, appends @Query arguments and serializes @Body objects. Each method returns an
 * RxJava Observable that sends its request only when subscribed, and sends it again on each new
 * subscription. Apart from the server configuration lookup, every path begins with PREFIX and so
 * resolves below the base URL. The small nested classes at the end exist only to carry request
 * bodies for a few of these calls.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.AanbiedersConfiguration;
import be.valretro.mobile.android.model.AanbiedersRegistration;
import be.valretro.mobile.android.model.Achievement;
import be.valretro.mobile.android.model.ActionRequest;
import be.valretro.mobile.android.model.ActivationCode;
import be.valretro.mobile.android.model.ActivationRequest;
import be.valretro.mobile.android.model.AppActivationCreateRequest;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceDetailedCosts;
import be.valretro.mobile.android.model.Category;
import be.valretro.mobile.android.model.ChangePasswordRequest;
import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;
import be.valretro.mobile.android.model.ChangeUserFieldsRequest;
import be.valretro.mobile.android.model.ConsumptionTotalList;
import be.valretro.mobile.android.model.Contracts;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeStatusResponse;
import be.valretro.mobile.android.model.CreateServiceLocationRequest;
import be.valretro.mobile.android.model.Device;
import be.valretro.mobile.android.model.Estimation;
import be.valretro.mobile.android.model.Event;
import be.valretro.mobile.android.model.FirmwareInformation;
import be.valretro.mobile.android.model.GraphDetailConsumptionsList;
import be.valretro.mobile.android.model.GraphDetailTotals;
import be.valretro.mobile.android.model.HomeControl;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.LeafActivation;
import be.valretro.mobile.android.model.LinkControllableNodesToTriggerRequest;
import be.valretro.mobile.android.model.LoginUserRequest;
import be.valretro.mobile.android.model.LongValue;
import be.valretro.mobile.android.model.MergeAppliancesRequest;
import be.valretro.mobile.android.model.Message;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.model.PingMeRequest;
import be.valretro.mobile.android.model.PrepareInstallRequest;
import be.valretro.mobile.android.model.RateDetail;
import be.valretro.mobile.android.model.RateDisableDetail;
import be.valretro.mobile.android.model.RegisterUserRequest;
import be.valretro.mobile.android.model.ResetPasswordRequest;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorActivationResponse;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.SensorDetailList;
import be.valretro.mobile.android.model.SensorReading;
import be.valretro.mobile.android.model.SensorTotalList;
import be.valretro.mobile.android.model.SensorUsageTotalsList;
import be.valretro.mobile.android.model.SensorUsages;
import be.valretro.mobile.android.model.ServerConfiguration;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationHistoryDetail;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.SharedUser;
import be.valretro.mobile.android.model.SolarCoins;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.UpdateControllableNodeRequest;
import be.valretro.mobile.android.model.UpdateRequest;
import be.valretro.mobile.android.model.UserAccess;
import be.valretro.mobile.android.model.UserToken;
import be.valretro.mobile.android.model.VacationRequest;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfiguration;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Callers never implement this interface. Retrofit builds a proxy from the annotations, so a
 * method's signature and annotations together are its whole behaviour.
 */
public interface ValretroAPIService {

    /**
     * Fields declared in an interface are implicitly public static final, and this one is a
     * compile-time constant, so it can be concatenated inside annotation values. It has no leading
     * slash, so it is appended to the base URL's path. Editing it moves every endpoint except
     * getServerConfiguration.
     */
    String PREFIX = "api/v7/";


    // Monitoring
    @PUT(PREFIX + "monitoractivation/{serviceLocationId}")
    Observable<Void> updateMonitor(@Path("serviceLocationId") long serviceLocationId, @Body
                                   LeafActivation monitorEdit);

    /**
     * Shares its path with updateMonitor and getAllMonitors; the HTTP verb alone selects create,
     * update or list. The body is the nested LeafActivationRequest, holding only a serial number
     * and a name, and the response is parsed as a ControllableNode.
     */
    @POST(PREFIX + "monitoractivation/{serviceLocationId}")
    Observable<ControllableNode> activateMonitor(@Path("serviceLocationId") long serviceLocationId,
                                                          @Body LeafActivationRequest request);

    /**
     * The GET at this path returns the whole list, while updateMonitor PUTs a single
     * LeafActivation to the same path.
     */
    @GET(PREFIX + "monitoractivation/{serviceLocationId}")
    Observable<List<LeafActivation>> getAllMonitors(@Path("serviceLocationId") long serviceLocationId);

    /**
     * Retrofit percent-encodes path values by default, so a serial number containing a slash stays
     * inside one segment and does not add another.
     */
    @GET(PREFIX + "monitoractivation/{serviceLocationId}/{serialNumber}")
    Observable<LeafActivation> getMonitorById(@Path("serviceLocationId") long serviceLocationId,
                                              @Path("serialNumber") String serialNumber);

    /**
     * Appends /status to the same serial-number path as getMonitorById and is parsed into a
     * separate status type.
     */
    @GET(PREFIX + "monitoractivation/{serviceLocationId}/{serialNumber}/status")
    Observable<ControllableNodeStatusResponse> getMonitorStatus(@Path("serviceLocationId") long serviceLocationId,
                                                                @Path("serialNumber") String serialNumber);

    /**
     * Differs from the method below only in the monitor segment, so the two firmware lookups can
     * return different answers for the same service location.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/monitor/latestfirmware")
    Observable<FirmwareInformation> getLatestFirmwareForLeaf(@Path("serviceLocationId") long serviceLocationId);

    /**
     * Same shape as the leaf lookup above, under the sensor branch of the service location.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/latestfirmware")
    Observable<FirmwareInformation> getLatestFirmwareForFroggee(@Path("serviceLocationId") long serviceLocationId);



    // ChannelConfiguration
    @GET(PREFIX + "installation/{serviceLocationId}/channelconfig")
    Observable<List<ChannelConfiguration>> getChannelConfigurations(@Path("serviceLocationId")
                                                                    long serviceLocationId);

    /**
     * Sends a single ChannelConfiguration, although the GET at this path returns a list, so one
     * call updates one configuration.
     */
    @PUT(PREFIX + "installation/{serviceLocationId}/channelconfig")
    Observable<Void> updateChannelConfiguration(@Path("serviceLocationId") long serviceLocationId,
                                                @Body ChannelConfiguration configurations);

    /**
     * POST sends a batch of readings, while the PUT below at the same path carries only one.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/sensor/data")
    Observable<Void> addSensorReadings(@Path("serviceLocationId") long serviceLocationId,
                                       @Body List<SensorReading> sensorReadings);

    /**
     * The parameter is named in the plural but holds a single SensorReading.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/sensor/data")
    Observable<Void> updateSensorReading(@Path("serviceLocationId") long serviceLocationId,
                                         @Body SensorReading sensorReadings);

    /**
     * sensorId is an int here, while the channel and firmware methods below take it as a long.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/{sensorId}/data/last")
    Observable<SensorReading> getSensorLastReading(@Path("serviceLocationId") long serviceLocationId,
                                                   @Path("sensorId") int sensorId);



    // Contracts
    @GET(PREFIX + "supplier/{serviceLocationId}/econtract/contracts")
    Observable<Contracts> getContractsWithSolar(@Path("serviceLocationId") long serviceLocationId,
                                                @Query("lang") String lang,
                                                @Query("type") String type,
                                                @Query("zipCode") String zipCode,
                                                @Query("supplier") int supplier,
                                                @Query("solarCapacity") int solarCapacity);

    /**
     * Same path as getContractsWithSolar without the solarCapacity query. A primitive int cannot
     * be null, so Retrofit cannot drop that parameter, and this separate method is the way to
     * leave it out of the URL.
     */
    @GET(PREFIX + "supplier/{serviceLocationId}/econtract/contracts")
    Observable<Contracts> getContractsWithoutSolar(@Path("serviceLocationId") long serviceLocationId,
                                                   @Query("lang") String lang,
                                                   @Query("type") String type,
                                                   @Query("zipCode") String zipCode,
                                                   @Query("supplier") int supplier);



    // Install
    @GET(PREFIX + "installation/{serviceLocationId}/images")
    Observable<List<Picture>> getImages(@Path("serviceLocationId") long serviceLocationId);

    /**
     * The GET and the PUT below share a path, and the parameter name suggests the PUT may carry
     * only some answers.
     */
    @GET(PREFIX + "installation/{serviceLocationId}/questions")
    Observable<InstallQuestions> getInstallQuestions(@Path("serviceLocationId") long serviceLocationId);

    /**
     * Uses PUT to change existing questions, while createInstallationQuestions uses POST on the
     * same path.
     */
    @PUT(PREFIX + "installation/{serviceLocationId}/questions")
    Observable<Void> updateInstallQuestions(@Path("serviceLocationId") long serviceLocationId,
                                            @Body InstallQuestions partialQuestion);

    /**
     * The only installation call without a service location. Serial number and code travel as
     * query parameters and are therefore visible in the URL.
     */
    @GET(PREFIX + "installation/validateActivationCode")
    Observable<ActivationCode> validateActivationCode(@Query("serialNumber") String serialNumber,
                                                      @Query("code") String code);

    /**
     * Sends the ActivationRequest body to the location's activationCode path. The response body is
     * ignored.
     */
    @POST(PREFIX + "installation/{serviceLocationId}/activationCode")
    Observable<Void> activate(@Path("serviceLocationId") long serviceLocationId,
                              @Body ActivationRequest request);

    /**
     * Returns Response<Void> rather than Void. The subscriber receives the status code and headers
     * even for non-2xx answers, which arrive as a Response instead of as an error.
     */
    @POST(PREFIX + "installation")
    Observable<Response<Void>> install(@Body PrepareInstallRequest initiateInstallRequest);

    /**
     * POST creates the questions; updateInstallQuestions PUTs changes to the same path.
     */
    @POST(PREFIX + "installation/{serviceLocationId}/questions")
    Observable<Void> createInstallationQuestions(@Path("serviceLocationId") long serviceLocationId,
                                                 @Body InstallQuestions questions);
    /**
     * Several pictures go up in one request body, while deletion below removes them one id at a
     * time.
     */
    @POST(PREFIX + "installation/{serviceLocationId}/images")
    Observable<Void> addImages(@Path("serviceLocationId") long serviceLocationId, @Body List<Picture> pictures);

    /**
     * imageId fills the last path segment, so removing several images takes one call each.
     */
    @DELETE(PREFIX + "installation/{serviceLocationId}/images/{imageId}")
    Observable<Void> deleteImage(@Path("serviceLocationId") long serviceLocationId,
                                 @Path("imageId") int imageId);



    // Login & registration
    @POST(PREFIX + "login")
    Observable<UserToken> login(@Body LoginUserRequest request);

    /**
     * Shares the user path with changeUser; POST here creates the account and PUT there edits it.
     */
    @POST(PREFIX + "user")
    Observable<Void> register(@Body RegisterUserRequest request);

    /**
     * Posts the refresh token wrapped in the nested RefreshTokenRequest and is parsed into a new
     * UserToken, like login.
     */
    @POST(PREFIX + "login/refresh")
    Observable<UserToken> refreshToken(@Body RefreshTokenRequest request);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path in the base URL and ignoring PREFIX. Its version, platform and os_version queries are
     * always sent because they are primitives or required values.
     */
    @GET("/config/app")
    Observable<ServerConfiguration> getServerConfiguration(@Query("v") int buildVersion, @Query("platform") String platform, @Query("os_version") int version);

    /**
     * Carries no path, query or body, so the request has to identify the session some other way.
     */
    @DELETE(PREFIX + "logout")
    Observable<Void> logout();

    // Sensors
    @GET(PREFIX + "sensoractivation")
    Observable<List<SensorActivation>> getSensors(@Query("serviceLocationId") long serviceLocationId);

    /**
     * Unlike getSensors and updateSensor, no serviceLocationId query is sent, so the location must
     * travel inside the SensorActivation body. The response is parsed as SensorActivationResponse.
     */
    @POST(PREFIX + "sensoractivation")
    Observable<SensorActivationResponse> activateSensor(@Body SensorActivation sensor);

    /**
     * Combines a location query with the sensor body on the same path that activateSensor POSTs
     * to.
     */
    @PUT(PREFIX + "sensoractivation")
    Observable<Void> updateSensor(@Query("serviceLocationId") long serviceLocationId,
                                  @Body SensorActivation sensor);

    /**
     * Lists channels for all sensors of the location; the method below narrows the path to one
     * sensorId.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/channels")
    Observable<List<SensorChannel>> getAllSensorChannels(@Path("serviceLocationId") long serviceLocationId);

    /**
     * The sensorId segment is inserted between sensor and channels.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/{sensorId}/channels")
    Observable<List<SensorChannel>> getSensorChannels(@Path("serviceLocationId") long serviceLocationId,
                                                      @Path("sensorId") long sensorId);

    /**
     * PUT sends the whole channel list for one sensor in a single body.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/sensor/{sensorId}/channels")
    Observable<Void> saveSensorChannels(@Path("serviceLocationId") long serviceLocationId, @Path("sensorId") long sensorId, @Body List<SensorChannel> updatedChannels);

    /**
     * Like the other history queries here, this takes the id plus offset and type; their meaning
     * is decided by the server.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/detail")
    Observable<SensorDetailList> getSensorDetails(@Path("serviceLocationId") long id,
                                                  @Query("offset") int offset,
                                                  @Query("type") int type);

    /**
     * This overload takes offset and type and hits sensor/totals; the one-argument overload below
     * uses a different path and return type.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/totals")
    Observable<SensorUsageTotalsList> getSensorTotals(@Path("serviceLocationId") long id,
                                                      @Query("offset") int offset,
                                                      @Query("type") int type);

    /**
     * Shares its name with the method above but calls sensor/allusages and returns
     * SensorTotalList. Java selects the overload by argument count.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/allusages")
    Observable<SensorTotalList> getSensorTotals(@Path("serviceLocationId") long id);

    /**
     * Same offset/type query shape as the detail and totals calls above.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/sensor/usages")
    Observable<SensorUsages> getSensorUsages(@Path("serviceLocationId") long id,
                                             @Query("offset") int offset,
                                             @Query("type") int type);

    /**
     * The body is the nested FirmwareUpdateRequest, which carries a single firmware string.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/sensor/{sensorId}/firmware")
    Observable<Void> updateFirmwareVersionForFroggee(@Path("serviceLocationId") long serviceLocationId,
                                                     @Path("sensorId") long sensorId,
                                                     @Body FirmwareUpdateRequest request);



    // GCM registration
    @POST(PREFIX + "appactivation")
    Observable<Void> createAppActivation(@Body AppActivationCreateRequest request);

    @PUT(PREFIX + "appactivation/Android_{DEVICE_ID}")
    Observable<Void> updateGCMToken(@Path("DEVICE_ID") String API_TOKEN, @Body UpdateRequest updateRequest);

    /**
     * Builds the same Android_ path as updateGCMToken but deletes the registration, with no body.
     */
    @DELETE(PREFIX + "appactivation/Android_{DEVICE_ID}")
    Observable<Void> deleteAppActivation(@Path("DEVICE_ID") String API_TOKEN);

    /**
     * Sends the same request as getDevicesForServiceLocation below, with the location as a query
     * parameter.
     */
    @GET(PREFIX + "deviceactivation")
    Observable<List<Device>> getDevices(@Query("serviceLocationId") long serviceLocationId);

    /**
     * Identical path, query and return type to getDevices.
     */
    @GET(PREFIX + "deviceactivation")
    Observable<List<Device>> getDevicesForServiceLocation(@Query("serviceLocationId") long serviceLocationId);



    // Rates
    @GET(PREFIX + "servicelocation/{serviceLocationId}/rate")
    Observable<List<RateDetail>> getRates(@Path("serviceLocationId") long serviceLocationId);

    /**
     * PUT, POST and the disable PUT below share the rate path family, and only verb and suffix
     * tell them apart.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/rate")
    Observable<Void> updateRate(@Path("serviceLocationId") long serviceLocationId,
                                   @Body RateDetail rate);

    /**
     * Creates a rate with the same RateDetail body type that updateRate sends.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/rate")
    Observable<Void> createRate(@Path("serviceLocationId") long serviceLocationId,
                                @Body RateDetail rate);

    /**
     * Uses a separate RateDisableDetail body on the /disable sub-path instead of a DELETE.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/rate/disable")
    Observable<Void> disableRate(@Path("serviceLocationId") long serviceLocationId,
                                @Body RateDisableDetail rate);



    // Other
    @GET(PREFIX + "user/{serviceLocationId}/sharedusers")
    Observable<List<SharedUser>> getUserAccess(@Path("serviceLocationId") long serviceLocationId);

    /**
     * Returns Response<Void> so the caller can read the status code; non-2xx answers arrive as a
     * Response and not as an error.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/useraccess")
    Observable<Response<Void>> createUserAccess(@Path("serviceLocationId") long serviceLocationId,
                                                @Body UserAccess userAccess);

    /**
     * Same path and body type as createUserAccess; the verb decides between creating and updating.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/useraccess")
    Observable<Void> updateUserAccess(@Path("serviceLocationId") long serviceLocationId,
                                      @Body UserAccess userAccess);

    @HTTP(method = "DELETE", path = PREFIX + "servicelocation/{serviceLocationId}/useraccess", hasBody=true)
    Observable<Void> deleteUserAccess(@Path("serviceLocationId") long serviceLocationId,
                                      @Body DeleteUserAccessRequest deleteUserAccess);

    /**
     * Deletes via a body for the same reason as deleteUserAccess. The location and serial travel
     * in DeleteSensorRequest rather than in the URL.
     */
    @HTTP(method = "DELETE", path = PREFIX + "sensoractivation", hasBody=true)
    Observable<Void> removeSensor(@Body DeleteSensorRequest request);

    /**
     * Password changes use their own sub-path; other user fields go through changeUser below.
     */
    @PUT(PREFIX + "user/password")
    Observable<Void> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * The parameter is named like the password request but is a ChangeUserFieldsRequest sent to
     * the plain user path.
     */
    @PUT(PREFIX + "user")
    Observable<Void> changeUser(@Body ChangeUserFieldsRequest changePasswordRequest);

    /**
     * The request body alone identifies whose password to reset, because this call has no path
     * parameters.
     */
    @POST(PREFIX + "user/password/requestReset")
    Observable<Void> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * Not scoped to a service location; the list belongs to whoever the request authenticates as.
     */
    @GET(PREFIX + "message")
    Observable<List<Message>> getMessages();

    /**
     * messageId is a long that fills the last segment.
     */
    @DELETE(PREFIX + "message/{messageId}")
    Observable<Void> deleteMessage(@Path("messageId") long messageId);

    /**
     * A PUT with no body. Location, sensor and channel ids in the path fully identify which alerts
     * to clear.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/sensor/{sensorId}/channel/{channelId}/clearalerts")
    Observable<Void> clearSensorAlerts(@Path("serviceLocationId") long serviceLocationId,
                                       @Path("sensorId") int sensorId,
                                       @Path("channelId") int channelId);

    /**
     * Takes no arguments and returns every service location the server reports for the current
     * user.
     */
    @GET(PREFIX + "servicelocation")
    Observable<List<ServiceLocation>> getAllServiceLocations();

    /**
     * The server's answer is parsed as the created ServiceLocation, so the caller gets the new
     * object back.
     */
    @POST(PREFIX + "servicelocation")
    Observable<ServiceLocation> createServiceLocation(@Body CreateServiceLocationRequest createServiceLocationRequest);

    /**
     * Although the verb is PUT on the location itself, the body type carries only a name change.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}")
    Observable<Void> updateServiceLocation(@Path("serviceLocationId") long serviceLocationId,
                                           @Body ChangeServiceLocationNameRequest changeServiceLocationNameRequest);
    /**
     * The GET carries the location id in the path, while the POST and PUT below use a path without
     * it, so the id must travel inside the AanbiedersConfiguration body.
     */
    @GET(PREFIX + "supplier/{serviceLocationId}/registration")
    Observable<AanbiedersConfiguration> getConfiguration(@Path("serviceLocationId") long serviceLocationId);

    /**
     * Shares its path with updateConfiguration; POST creates and PUT replaces.
     */
    @POST(PREFIX + "supplier/registration")
    Observable<Void> addConfiguration(@Body AanbiedersConfiguration configuration);

    @PUT(PREFIX + "supplier/registration")
    Observable<Void> updateConfiguration(@Body AanbiedersConfiguration configuration);

    /**
     * Both lang and type are Strings; Retrofit omits a query parameter whose value is null.
     */
    @GET(PREFIX + "supplier/econtract/suppliers")
    Observable<List<Supplier>> getSuppliers(@Query("lang") String lang,
                                            @Query("type") String type);

    /**
     * The location goes in as a query here, while the POST and PUT below send only the SolarCoins
     * body.
     */
    @GET(PREFIX + "solarcoin")
    Observable<SolarCoins> getSolarCoinRegistration(@Query("serviceLocationId") long serviceLocationId);

    /**
     * POST and PUT share the solarcoin path and the same body type.
     */
    @POST(PREFIX + "solarcoin")
    Observable<Void> registerSolarCoin(@Body SolarCoins solarCoins);

    @PUT(PREFIX + "solarcoin")
    Observable<Void> updateSolarCoinRegistration(@Body SolarCoins solarCoins);

    /**
     * Overloads register by parameter types: this one posts an AanbiedersRegistration for a
     * location, while the one-argument version creates a user.
     */
    @POST(PREFIX + "supplier/{serviceLocationId}/econtract")
    Observable<Void> register(@Path("serviceLocationId") long serviceLocationId,
                              @Body AanbiedersRegistration request);

    /**
     * A PUT with no body that only names the location whose mail is resent.
     */
    @PUT(PREFIX + "solarcoin/{serviceLocationId}/resend")
    Observable<Void> resendSolarCoinMail(@Path("serviceLocationId") long serviceLocationId);

    /**
     * Returns every meter record for the location, while getLastMeterReadings below hits the /last
     * sub-path.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/meterreading")
    Observable<List<MeterRecord>> getMeterReading(@Path("serviceLocationId") long serviceLocationId);

    @POST(PREFIX + "servicelocation/{serviceLocationId}/meterreading")
    Observable<Void> createMeterReading(@Path("serviceLocationId") long serviceLocationId,
                                        @Body MeterRecord meterRecord);

    @HTTP(method = "DELETE", path = PREFIX + "servicelocation/{serviceLocationId}/meterreading", hasBody=true)
    Observable<Void> deleteMeterReading(@Path("serviceLocationId") long serviceLocationId,
                                        @Body MeterRecord meterRecord);

    /**
     * Still parsed as a list, so the last readings come back as several records rather than one.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/meterreading/last")
    Observable<List<MeterRecord>> getLastMeterReadings(@Path("serviceLocationId") long serviceLocationId);

    /**
     * The response is read as a map from Long to String, so its keys must be convertible to Long.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/learning/existing")
    Observable<HashMap<Long,String>> getExistingAppliances(@Path("serviceLocationId") long serviceLocationId,
                                              @Path("applianceId") long applianceId);

    /**
     * Posts a PingMeRequest to the appliance's pingMe path. The method name alone mentions five;
     * nothing in this signature sets a count.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/pingMe")
    Observable<Void> pingMeFiveTimes(@Path("serviceLocationId") long serviceLocationId,
                                            @Path("applianceId") long applianceId,
                                            @Body PingMeRequest request);

    @GET(PREFIX + "servicelocation/{serviceLocationId}/appliance")
    Observable<List<Appliance>> getAppliances(@Path("serviceLocationId") long serviceLocationId);

    /**
     * The new appliance's id comes back wrapped in a LongValue rather than as a raw number.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/appliance")
    Observable<LongValue> createAppliance(@Path("serviceLocationId") long serviceLocationId,
                                           @Body Appliance appliance);

    @GET(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}")
    Observable<Appliance> getAppliance(@Path("serviceLocationId") long serviceLocationId,
                                       @Path("applianceId") long applianceId);

    /**
     * Updates and deletion address the appliance by both location and appliance id.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}")
    Observable<Void> updateAppliance(@Path("serviceLocationId") long serviceLocationId,
                                     @Path("applianceId") long applianceId,
                                     @Body Appliance appliance);

    /**
     * The target appliance is in the path, while the MergeAppliancesRequest body lists what is
     * merged into it.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/merge")
    Observable<Void> mergeAppliances(@Path("serviceLocationId") long serviceLocationId,
                                     @Path("applianceId") long applianceId,
                                     @Body MergeAppliancesRequest request);

    @DELETE(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}")
    Observable<Void> deleteAppliance(@Path("serviceLocationId") long serviceLocationId,
                                     @Path("applianceId") long applianceId);

    /**
     * POST and the DELETE below share the learning path, so the verb alone decides whether
     * training starts or stops.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/learning")
    Observable<Void> startTraining(@Path("serviceLocationId") long serviceLocationId,
                                   @Path("applianceId") long applianceId);

    @DELETE(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/learning")
    Observable<Void> stopTraining(@Path("serviceLocationId") long serviceLocationId,
                                  @Path("applianceId") long applianceId);

    /**
     * Returns a list of Category values for one appliance.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/suggestions")
    Observable<List<Category>> getApplianceSuggestions(@Path("serviceLocationId") long serviceLocationId,
                                                       @Path("applianceId") long applianceId);

    @GET(PREFIX + "servicelocation/{serviceLocationId}/recentevents")
    Observable<List<Event>> getApplianceEvents(@Path("serviceLocationId") long serviceLocationId,
                                               @Query("maxNumber") int maxNumber,
                                               @Query("maxAge") int maxAge,
                                               @Query("loadId") long[] selectedAppliances);

    /**
     * Same offset/type query pair as the graph calls, returning one cost entry per appliance.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/appliance/cost")
    Observable<List<ApplianceDetailedCosts>> getApplianceCost(@Path("serviceLocationId") long serviceLocationId,
                                                              @Query("offset") int offset,
                                                              @Query("type") int type);

    /**
     * aggregation is a plain int query appended to the appliance statistics path.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/appliance/{applianceId}/statistics")
    Observable<Estimation> getEstimation(@Path("serviceLocationId") long serviceLocationId,
                                         @Path("applianceId") long applianceId,
                                         @Query("aggregation") int aggregation);

    /**
     * Without a channel query this asks the usages path for building totals; the overload below
     * adds the channel.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/usages")
    Observable<ConsumptionTotalList> getConsumptionTotals(@Path("serviceLocationId") long serviceLocationId);

    //only to have graphs per channel instead of total values of the building
    @GET(PREFIX + "servicelocation/{serviceLocationId}/usages")
    Observable<ConsumptionTotalList> getConsumptionTotals(@Path("serviceLocationId") long serviceLocationId,
                                                          @Query("channel") long channelId);

    /**
     * Without a channel query the request carries only offset and type; the four-argument overload
     * adds channel to the same path.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/graphdetail")
    Observable<GraphDetailConsumptionsList> getConsumptions(@Path("serviceLocationId") long serviceLocationId,
                                                            @Query("offset") int offset,
                                                            @Query("type") int type);

    //only to have graphs per channel instead of total values of the building
    @GET(PREFIX + "servicelocation/{serviceLocationId}/graphdetail")
    Observable<GraphDetailConsumptionsList> getConsumptions(@Path("serviceLocationId") long serviceLocationId,
                                                            @Query("offset") int offset,
                                                            @Query("type") int type,
                                                            @Query("channel") long channelId);

    /**
     * Takes the same offset/type pair; the overload below adds the optional channel query.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/totals")
    Observable<GraphDetailTotals> getGraphDetailTotals(@Path("serviceLocationId") long serviceLocationId,
                                                       @Query("offset") int offset,
                                                       @Query("type") int type);

    //only to have graphs per channel instead of total values of the building
    @GET(PREFIX + "servicelocation/{serviceLocationId}/totals")
    Observable<GraphDetailTotals> getGraphDetailTotals(@Path("serviceLocationId") long serviceLocationId,
                                                       @Query("offset") int offset,
                                                       @Query("type") int type,
                                                       @Query("channel") long channelId);

    /**
     * Returns the list of Achievement entries for the location.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/achievement")
    Observable<List<Achievement>> getAchievements(@Path("serviceLocationId") long serviceLocationId);

    /**
     * The parameter is named location but fills the serviceLocationId placeholder; only the
     * annotation value has to match.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/homecontrol")
    Observable<HomeControl> getHomeControl(@Path("serviceLocationId") long location);

    /**
     * Creation uses PUT on the collection path and returns the new node id as a LongValue, while
     * updateControllableNode below uses POST with the id in the path.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/controllableNode")
    Observable<LongValue> createControllableNode(@Path("serviceLocationId") long location,
                                                 @Body UpdateControllableNodeRequest controllableNode);

    /**
     * Sends the same UpdateControllableNodeRequest body type as creation, addressed by node id.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/controllableNode/{controllableNodeId}")
    Observable<Void> updateControllableNode(@Path("serviceLocationId") long location,
                                            @Path("controllableNodeId") long nodeId,
                                            @Body UpdateControllableNodeRequest controllableNode);

    /**
     * Acts on one node by id, while the method below posts the same ActionRequest to every node at
     * once.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/controllableNode/{controllableNodeId}/action")
    Observable<Void> updateControllableNodeAction(@Path("serviceLocationId") long location,
                                                  @Path("controllableNodeId") long nodeId,
                                                  @Body ActionRequest actionRequest);

    /**
     * Omits the node id segment, so the action applies across the location's controllable nodes.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/controllableNode/action")
    Observable<Void> updateAllControllableNodesAction(@Path("serviceLocationId") long location,
                                                      @Body ActionRequest actionRequest);

    /**
     * The VacationRequest body is posted to the homecontrol mode path.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/mode")
    Observable<Void> setVacationMode(@Path("serviceLocationId") long location,
                                     @Body VacationRequest vacationRequest);

    /**
     * A POST with no body; the location path alone selects what is switched off.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/allOff")
    Observable<Void> setAllOff(@Path("serviceLocationId") long location);

    /**
     * Removes a node by id from the location's home control.
     */
    @DELETE(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/controllableNode/{controllableNodeId}")
    Observable<Void> deleteControllableNode(@Path("serviceLocationId") long location,
                                            @Path("controllableNodeId") long nodeId);

    /**
     * Lists triggers; getTrigger below fetches one by id.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger")
    Observable<List<Trigger>> getTriggers(@Path("serviceLocationId") long location);

    @GET(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger/{triggerId}")
    Observable<Trigger> getTrigger(@Path("serviceLocationId") long location,
                                   @Path("triggerId") long triggerId);

    /**
     * As with controllable nodes, creation is a PUT on the collection path, and the new trigger id
     * returns in a LongValue.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger")
    Observable<LongValue> createTrigger(@Path("serviceLocationId") long location,
                                        @Body Trigger trigger);

    /**
     * Deletes a trigger by id in the path.
     */
    @DELETE(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger/{triggerId}")
    Observable<Void> deleteTrigger(@Path("serviceLocationId") long location,
                                   @Path("triggerId") long triggerId);

    /**
     * PUT adds the links described in the body, while delinkControllableNodeToTrigger removes one
     * link through the path.
     */
    @PUT(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger/{triggerId}/controllableNode")
    Observable<Void> linkControllableNodeToTrigger(@Path("serviceLocationId") long location,
                                                        @Path("triggerId") long triggerId,
                                                        @Body LinkControllableNodesToTriggerRequest linkControllableNodeInTriggerRequest);

    /**
     * Updating a trigger is a POST to its id path with the full Trigger body.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger/{triggerId}")
    Observable<Void> updateTrigger(@Path("serviceLocationId") long location,
                                   @Path("triggerId") long triggerId,
                                   @Body Trigger trigger);

    /**
     * Unlike the other trigger methods, the trigger id here is a String, which Retrofit encodes
     * into the same path segment.
     */
    @POST(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger/{triggerId}/trigger")
    Observable<Void> triggerTrigger(@Path("serviceLocationId") long location,
                                    @Path("triggerId") String id);

    /**
     * Both the trigger and the node to unlink are path segments, so no body is needed.
     */
    @DELETE(PREFIX + "servicelocation/{serviceLocationId}/homecontrol/trigger/{triggerId}/controllableNode/{controllableNodeId}")
    Observable<Void> delinkControllableNodeToTrigger(@Path("serviceLocationId") long location,
                                                     @Path("triggerId") long triggerId,
                                                     @Path("controllableNodeId") long controllableNodeId);

    /**
     * Uses the location id plus the same offset/type query pair as the graph calls.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/detail")
    Observable<ServiceLocationHistoryDetail> getServiceLocationDetail(@Path("serviceLocationId") long id,
                                                                      @Query("offset") int offset,
                                                                      @Query("type") int type);

    /**
     * Only the location id is sent; the result is parsed into ServiceLocationMetaInfo.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/metainfo")
    Observable<ServiceLocationMetaInfo> getServiceLocationMetaInfo(@Path("serviceLocationId") long id);

    /**
     * Returns GraphDetailTotals like getGraphDetailTotals, but from the totalcost path.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/totalcost")
    Observable<GraphDetailTotals> getGraphTotalsCost(@Path("serviceLocationId") long id,
                                                     @Query("offset") int offset,
                                                     @Query("type") int type);

    /**
     * The response is parsed as a list of integers.
     */
    @GET(PREFIX + "servicelocation/{serviceLocationId}/nilmversions")
    Observable<List<Integer>> getNilmVersions(@Path("serviceLocationId") long id);





    class LeafActivationRequest {
        /**
         * The fields have no getters, so whatever serializes the body must read the private fields
         * directly. Renaming a field can change the JSON key sent.
         */
        private String serialNumber;
        private String name;

        /**
         * Both values are stored as given; a null serial number or name is kept.
         */
        public LeafActivationRequest(String serialNumber, String name) {
            this.serialNumber = serialNumber;
            this.name = name;
        }
    }

    /**
     * Wraps the single token that refreshToken posts, so the body is an object rather than a bare
     * string.
     */
    class RefreshTokenRequest {
        private String refreshToken;

        /**
         * The token is kept without any check, so an empty or null token is still sent.
         */
        public RefreshTokenRequest(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

    /**
     * Body for removeSensor, which sends a DELETE carrying the location id and serial number.
     */
    class DeleteSensorRequest {
        private long serviceLocationId;
        private String serialNumber;

        /**
         * serviceLocationId is a primitive long, so it is always present in the serialized body.
         */
        public DeleteSensorRequest(long serviceLocationId, String serialNumber) {
            this.serviceLocationId = serviceLocationId;
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Body for deleteUserAccess. This field is named locationId, unlike serviceLocationId in
     * DeleteSensorRequest, so the key the server receives differs too.
     */
    class DeleteUserAccessRequest {
        private long locationId;
        private String email;

        /**
         * The same location id also fills the path of deleteUserAccess, and the caller must pass
         * matching values.
         */
        public DeleteUserAccessRequest(long locationId, String email) {
            this.locationId = locationId;
            this.email = email;
        }
    }

    /**
     * Body for updateFirmwareVersionForFroggee, holding the firmware string only.
     */
    class FirmwareUpdateRequest {
        private String firmware;

        /**
         * The constructor argument is named request but is stored in the firmware field, which is
         * the name that goes into the body.
         */
        public FirmwareUpdateRequest(String request) {
            this.firmware = request;
        }
    }
}
