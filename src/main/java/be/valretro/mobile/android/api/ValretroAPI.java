/*
 * Wraps each endpoint of the ValretroAPIService proxy in a typed method that returns an rx
 * Observable, and sends every call through the inherited async helper. Most methods only adapt
 * arguments: they build request bodies from plain values, turn enums into their value or code
 * field, and pass the service-location id first. A few do client-side work in map steps, such as
 * writing server-generated ids back, splitting and sorting appliance categories, formatting
 * appliance status or picking one sensor. Login, token refresh and service-location updates also
 * write into DataContext or GlobalState, so those effects run only when the returned Observable is
 * subscribed and succeeds.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.model.AanbiedersConfiguration;
import be.valretro.mobile.android.model.AanbiedersContractType;
import be.valretro.mobile.android.model.AanbiedersRegistration;
import be.valretro.mobile.android.model.Achievement;
import be.valretro.mobile.android.model.ActionRequest;
import be.valretro.mobile.android.model.ActivationCode;
import be.valretro.mobile.android.model.ActivationRequest;
import be.valretro.mobile.android.model.AppActivationCreateRequest;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceCategories;
import be.valretro.mobile.android.model.ApplianceDetailedCosts;
import be.valretro.mobile.android.model.Category;
import be.valretro.mobile.android.model.ChangePasswordRequest;
import be.valretro.mobile.android.model.ChangeServiceLocationNameRequest;
import be.valretro.mobile.android.model.ChangeUserFieldsRequest;
import be.valretro.mobile.android.model.ConsumptionTotalList;
import be.valretro.mobile.android.model.ConsumptionType;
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
import be.valretro.mobile.android.model.LoginInformation;
import be.valretro.mobile.android.model.LoginUserRequest;
import be.valretro.mobile.android.model.LongValue;
import be.valretro.mobile.android.model.MergeAppliancesRequest;
import be.valretro.mobile.android.model.Message;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.model.PingMeRequest;
import be.valretro.mobile.android.model.PlugAction;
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
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.SharedUser;
import be.valretro.mobile.android.model.SolarCoins;
import be.valretro.mobile.android.model.Supplier;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.UpdateControllableNodeRequest;
import be.valretro.mobile.android.model.UpdateRequest;
import be.valretro.mobile.android.model.UserAccess;
import be.valretro.mobile.android.model.UserToken;
import be.valretro.mobile.android.model.VacationMode;
import be.valretro.mobile.android.model.VacationRequest;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfiguration;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.util.Logger;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Regular Valretro API Calls
 */

@SuppressWarnings("UnusedDeclaration")
public class ValretroAPI extends ValretroBaseAPI {

	/**
	 * Service proxy that every method delegates to; it is set once in the constructor and never
	 * reassigned.
	 */
	private final ValretroAPIService api;

	public ValretroAPI() {
		// A new proxy is created for each ValretroAPI instance, from the shared adapter.
		api = ValretroApiAdapter.getAPIAdapter().create(ValretroAPIService.class);
	}

	public Observable<Void> activate(long serviceLocationId, ActivationRequest activationRequest) {
		return async(api.activate(serviceLocationId, activationRequest));
	}

	/**
	 * The serial and pin are wrapped in the service's nested LeafActivationRequest and sent to the
	 * activateMonitor endpoint, so the leaf and monitor names refer to the same call; the emitted
	 * ControllableNode comes straight from that endpoint.
	 */
	public Observable<ControllableNode> activateLeaf(long serviceLocationId, String serial, String pin) {
		return async(api.activateMonitor(serviceLocationId, new ValretroAPIService.LeafActivationRequest(serial, pin)));
	}

	public Observable<SensorActivationResponse> activateSensor(SensorActivation request) {
		return async(api.activateSensor(request));
	}

	public Observable<Void> addImages(long serviceLocationId, List<Picture> request) {
		return async(api.addImages(serviceLocationId, request));
	}

	public Observable<Void> addSensorReadings(long serviceLocationId, List<SensorReading> request) {
		return async(api.addSensorReadings(serviceLocationId, request));
	}

	/**
	 * Only the new password string is taken; the ChangePasswordRequest body is built here, so
	 * callers never construct it themselves.
	 */
	public Observable<Void> changePassword(String password) {
		return async(api.changePassword(new ChangePasswordRequest(password)));
	}

	public Observable<Void> changeUser(ChangeUserFieldsRequest changeUserFieldsRequest) {
		return async(api.changeUser(changeUserFieldsRequest));
	}

	/**
	 * The server answers with a LongValue holding the new id. The map writes that id into the
	 * caller's own Appliance and emits that same object, so the argument is mutated and becomes
	 * the result. Example: if the server returns 42, setId(42) runs on the passed instance before
	 * it is emitted.
	 */
	public Observable<Appliance> createAppliance(long serviceLocationId, final Appliance request) {
		return async(api.createAppliance(serviceLocationId, request)).map(v -> {
			request.setId(v.getValue());
			return request;
		});
	}

	/**
	 * Unlike createAppliance, the new id is not written back into the node: the node is wrapped in
	 * UpdateControllableNodeRequest and the raw LongValue is emitted for the caller to use.
	 */
	public Observable<LongValue> createControllableNode(long serviceLocationId, ControllableNode controllableNode) {
		return async(api.createControllableNode(serviceLocationId, new UpdateControllableNodeRequest(controllableNode)));
	}

	/**
	 * Mutates the caller's InstallQuestions before sending: trim runs first, then the
	 * service-location id is copied into the body so it matches the id in the call. Both steps
	 * happen as soon as this method is called, even if the Observable is never subscribed.
	 */
	public Observable<Void> createInstallationQuestions(long serviceLocationId, InstallQuestions request) {
		request.trim();
		request.setServiceLocationId(serviceLocationId);
		return async(api.createInstallationQuestions(serviceLocationId, request));
	}

	public Observable<Void> createMeterReading(long serviceLocationId, MeterRecord request) {
		return async(api.createMeterReading(serviceLocationId, request));
	}

	/**
	 * createRate and updateRate both send a full RateDetail, while disableRate below takes the
	 * separate RateDisableDetail type.
	 */
	public Observable<Void> createRate(long serviceLocationId, RateDetail request) {
		return async(api.createRate(serviceLocationId, request));
	}

	public Observable<ServiceLocation> createServiceLocation(CreateServiceLocationRequest request) {
		return async(api.createServiceLocation(request));
	}

	/**
	 * The LongValue is unwrapped to a plain Long by a map applied to the service observable before
	 * it is handed to async, whereas createUserAccess adds its map after async.
	 */
	public Observable<Long> createTrigger(long serviceLocationId, Trigger request) {
		return async(api.createTrigger(serviceLocationId, request).map(v -> v.getValue()));
	}

	/**
	 * Emits only the code() integer of the service result instead of a body, so callers branch on
	 * that number.
	 */
	public Observable<Integer> createUserAccess(long serviceLocationId, UserAccess request) {
		return async(api.createUserAccess(serviceLocationId, request)).map(v -> v.code());
	}

	/**
	 * Keyed by installation id, the same id the four-argument login registers an app activation
	 * under.
	 */
	public Observable<Void> deleteAppActivation(String installationId) {
		return async(api.deleteAppActivation(installationId));
	}

	public Observable<Void> deleteAppliance(long serviceLocationId, long applianceId) {
		return async(api.deleteAppliance(serviceLocationId, applianceId));
	}

	public Observable<Void> deleteControllableNode(long serviceLocationId, long controllableNodeId) {
		return async(api.deleteControllableNode(serviceLocationId, controllableNodeId));
	}

	public Observable<Void> deleteImage(long serviceLocationId, int id) {
		return async(api.deleteImage(serviceLocationId, id));
	}

	public Observable<Void> deleteMessage(long messageId) {
		return async(api.deleteMessage(messageId));
	}

	/**
	 * The whole MeterRecord is passed to identify the reading to delete, not a separate id.
	 */
	public Observable<Void> deleteMeterReading(long serviceLocationId, MeterRecord meterRecord) {
		return async(api.deleteMeterReading(serviceLocationId , meterRecord));
	}

	public Observable<Void> deleteTrigger(long serviceLocationId, long triggerId) {
		return async(api.deleteTrigger(serviceLocationId , triggerId));
	}

	/**
	 * The service-location id goes both into the call and into the DeleteUserAccessRequest body,
	 * next to the email of the user whose access is removed.
	 */
	public Observable<Void> deleteUserAccess(long serviceLocationId, String email) {
		return async(api.deleteUserAccess(serviceLocationId, new ValretroAPIService.DeleteUserAccessRequest(serviceLocationId, email)));
	}

	public Observable<Void> delinkControllableNodeToTrigger(long serviceLocationId, long triggerId, long controllableNodeId) {
		return async(api.delinkControllableNodeToTrigger(serviceLocationId, triggerId, controllableNodeId));
	}

	public Observable<Void> disableRate(long serviceLocationId, RateDisableDetail request) {
		return async(api.disableRate(serviceLocationId, request));
	}

	public Observable<List<Achievement>> getAchievements(long serviceLocationId) {
		return async(api.getAchievements(serviceLocationId));
	}

	public Observable<java.util.List<be.valretro.mobile.android.model.LeafActivation>> getAllMonitors(long serviceLocationId) {
		return async(api.getAllMonitors(serviceLocationId));
	}

	public Observable<List<ServiceLocation>> getAllServiceLocations() {
		return async(api.getAllServiceLocations());
	}

	public Observable<Appliance> getAppliance(long serviceLocationId, long applianceId) {
		return async(api.getAppliance(serviceLocationId, applianceId));
	}

	/**
	 * The ConsumptionType enum is reduced to its value field, the form every graph, totals and
	 * sensor usage endpoint below takes; minutesPerBar is passed through unchanged.
	 */
	public Observable<List<ApplianceDetailedCosts>> getApplianceDetailedCosts(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getApplianceCost(serviceLocationId, minutesPerBar, type.value));
	}

	/**
	 * Only the appliance's load ids are sent, so the Appliance must already carry them; getEvents
	 * reuses this endpoint with null in their place.
	 */
	public Observable<List<Event>> getApplianceEvents(long serviceLocationId, int page, int pageSize, Appliance appliance) {
		return async(api.getApplianceEvents(serviceLocationId, page, pageSize, appliance.getLoadIds()));
	}

	public Observable<ApplianceCategories> getApplianceSuggestions(ServiceLocation serviceLocation, Appliance appliance) {
		// Partitions the returned categories by score: above zero goes to suggestions, zero or
		// below goes to others. Example: categories scored 3, 0 and -2 put the first into
		// suggestions and the other two into others.
		return async(api.getApplianceSuggestions(serviceLocation.getId(), appliance.getId())).map(categories -> {
			ApplianceCategories applianceCategories = new ApplianceCategories();
			for (Category category : categories) {
				if (category.getScore() > 0) {
					applianceCategories.addSuggestion(category);
				} else {
					applianceCategories.addOthers(category);
				}
			}
			// One comparator orders both groups by type label with String.compareTo, which is
			// case-sensitive, so "Zebra" sorts ahead of "apple" because uppercase letters come
			// first.
			Comparator<Category> comparator = new Comparator<Category>() {
				@Override
				public int compare(Category o1, Category o2) {
					return o1.getTypeLabel().compareTo(o2.getTypeLabel());
				}
			};
			// Both lists are sorted in place through the suggestions and others fields of
			// ApplianceCategories, and only after every category has been added, so the order
			// holds for the whole group.
			Collections.sort(applianceCategories.suggestions, comparator);
			Collections.sort(applianceCategories.others, comparator);
			return applianceCategories;
		});
	}

	public Observable<List<Appliance>> getAppliances(long serviceLocationId) {
		// formatStatus runs on each appliance before emission, so subscribers receive
		// already-formatted objects; like createTrigger, the map is attached before async.
		return async(api.getAppliances(serviceLocationId).map(appliances -> {
			for (Appliance appliance : appliances) {
				appliance.formatStatus();
			}
			return appliances;
		}));
	}

	public Observable<List<ChannelConfiguration>> getChannelConfigurations(long serviceLocationId) {
		return async(api.getChannelConfigurations(serviceLocationId));
	}

	public Observable<ConsumptionTotalList> getConsumptionTotals(long serviceLocationId) {
		return async(api.getConsumptionTotals(serviceLocationId));
	}

	/**
	 * Overload that adds an appliance id to the request; the version above sends only the service
	 * location.
	 */
	public Observable<ConsumptionTotalList> getConsumptionTotals(long serviceLocationId, long applianceId) {
		return async(api.getConsumptionTotals(serviceLocationId, applianceId));
	}

	public Observable<GraphDetailConsumptionsList> getConsumptions(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getConsumptions(serviceLocationId , minutesPerBar  , type.value));
	}

	public Observable<GraphDetailConsumptionsList> getConsumptions(long serviceLocationId, int minutesPerBar, ConsumptionType type, long applianceId) {
		return async(api.getConsumptions(serviceLocationId , minutesPerBar  , type.value, applianceId));
	}

	/**
	 * Picks the endpoint by receivedValue. Any positive value calls the solar variant with the
	 * value truncated toward zero by the int cast, while zero or a negative value calls the
	 * variant without it. Example: 1234.9 is sent as 1234, and 0.4 still takes the solar path but
	 * sends 0.
	 */
	public Observable<Contracts> getContracts(long serviceLocationId , String zipCode, String cityName, String streetName, int residents, double receivedValue) {
		if (receivedValue > 0) {
			return async(api.getContractsWithSolar(serviceLocationId , zipCode, cityName, streetName, residents, (int) receivedValue));
		} else {
			return async(api.getContractsWithoutSolar(serviceLocationId, zipCode, cityName, streetName, residents));
		}
	}

	public Observable<List<Device>> getDevicesForServiceLocation(long serviceLocationId) {
		return async(api.getDevicesForServiceLocation(serviceLocationId));
	}

	public Observable<Estimation> getEstimation(long serviceLocationId, long applianceId, int dayOfWeek) {
		return async(api.getEstimation(serviceLocationId, applianceId, dayOfWeek));
	}

	public Observable<List<Event>> getEvents(long serviceLocationId, int page, int pageSize) {
		// Same endpoint as getApplianceEvents with null in place of load ids, so paging works the
		// same way without an appliance filter.
		return async(api.getApplianceEvents(serviceLocationId, page, pageSize, null));
	}

	public Observable<HashMap<Long, String>> getExistingAppliances(long serviceLocationId1, long serviceLocationId2) {
		return async(api.getExistingAppliances(serviceLocationId1, serviceLocationId2));
	}

	public Observable<GraphDetailTotals> getGraphDetailTotals(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getGraphDetailTotals(serviceLocationId, minutesPerBar, type.value));
	}

	public Observable<GraphDetailTotals> getGraphDetailTotals(long serviceLocationId, int minutesPerBar, ConsumptionType type, long applianceId) {
		return async(api.getGraphDetailTotals(serviceLocationId, minutesPerBar, type.value, applianceId));
	}

	/**
	 * Calls the service's getGraphTotalsCost with the same bar size and enum value conversion as
	 * getGraphDetailTotals.
	 */
	public Observable<GraphDetailTotals> getGraphTotalCosts(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getGraphTotalsCost(serviceLocationId, minutesPerBar, type.value));
	}

	public Observable<HomeControl> getHomeControl(long serviceLocationId) {
		return async(api.getHomeControl(serviceLocationId));
	}

	public Observable<List<Picture>> getImages(long serviceLocationId) {
		return async(api.getImages(serviceLocationId));
	}

	public Observable<InstallQuestions> getInstallQuestions(long serviceLocationId) {
		return async(api.getInstallQuestions(serviceLocationId));
	}

	public Observable<List<MeterRecord>> getLastMeterReadings(long serviceLocationId) {
		return async(api.getLastMeterReadings(serviceLocationId));
	}

	public Observable<FirmwareInformation> getLatestFirmwareForFroggee(long serviceLocationId) {
		return async(api.getLatestFirmwareForFroggee(serviceLocationId));
	}

	public Observable<FirmwareInformation> getLatestFirmwareForLeaf(long serviceLocationId) {
		return async(api.getLatestFirmwareForLeaf(serviceLocationId));
	}

	public Observable<List<Message>> getMessages() {
		return async(api.getMessages());
	}

	public Observable<List<MeterRecord>> getMeterReading(long serviceLocationId) {
		return async(api.getMeterReading(serviceLocationId));
	}

	public Observable<LeafActivation> getMonitorById(long serviceLocationId, String serialNumber) {
		return async(api.getMonitorById(serviceLocationId, serialNumber));
	}

	public Observable<ControllableNodeStatusResponse> getMonitorStatus(long serviceLocationId, String id) {
		return async(api.getMonitorStatus(serviceLocationId, id));
	}

	public Observable<List<Integer>> getNilmVersions(long serviceLocationId) {
		return async(api.getNilmVersions(serviceLocationId));
	}

	public Observable<List<RateDetail>> getRates(long serviceLocationId) {
		return async(api.getRates(serviceLocationId));
	}

	public Observable<SensorActivation> getSensor(long serviceLocationId, String serialNumber) {
		// Built on getSensors, not on a dedicated endpoint: the whole sensor list is fetched and
		// scanned in order, and the first sensor whose serial equals serialNumber is emitted.
		return getSensors(serviceLocationId).map(v -> {
			for (SensorActivation sensorActivation : v) {
				// equals is called on the sensor's serial, so a null serialNumber argument simply
				// matches nothing.
				if (sensorActivation.getSerialNumber().equals(serialNumber))
					return sensorActivation;
			}
			// When no sensor matches, null is emitted as the item instead of an error, so
			// subscribers must check for it.
			return null;
		});
	}

	public Observable<List<SensorChannel>> getSensorChannels(long serviceLocationId, int sensorId) {
		return async(api.getSensorChannels(serviceLocationId, sensorId));
	}

	public Observable<SensorDetailList> getSensorDetails(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getSensorDetails(serviceLocationId, minutesPerBar, type.value));
	}

	public Observable<SensorReading> getSensorLastReading(long serviceLocationId, int sensorId) {
		return async(api.getSensorLastReading(serviceLocationId, sensorId));
	}

	public Observable<SensorTotalList> getSensorTotals(long serviceLocationId) {
		return async(api.getSensorTotals(serviceLocationId));
	}

	/**
	 * Shares the service method name with the one-argument overload, but also takes bar size and
	 * type and returns a SensorUsageTotalsList.
	 */
	public Observable<SensorUsageTotalsList> getSensorTotals(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getSensorTotals(serviceLocationId , minutesPerBar  , type.value));
	}

	public Observable<SensorUsages> getSensorUsages(long serviceLocationId, int minutesPerBar, ConsumptionType type) {
		return async(api.getSensorUsages(serviceLocationId , minutesPerBar  , type.value));
	}

	public Observable<List<SensorActivation>> getSensors(long serviceLocationId) {
		return async(api.getSensors(serviceLocationId));
	}

	public Observable<ServerConfiguration> getServerConfiguration(int minimumVersion, int minorVersion) {
		// The platform string "android" is fixed here, so callers supply only the two version
		// numbers.
		return async(api.getServerConfiguration(minimumVersion, "android", minorVersion));
	}

	public Observable<ServiceLocationMetaInfo> getServiceLocationMetaInfo(long serviceLocationId) {
		return async(api.getServiceLocationMetaInfo(serviceLocationId));
	}

	public Observable<SolarCoins> getSolarCoinRegistration(long serviceLocationId) {
		return async(api.getSolarCoinRegistration(serviceLocationId));
	}

	public Observable<List<Supplier>> getSuppliers(String zipCode, AanbiedersContractType contractType) {
		// The contract type enum is sent by its code field, with the zip code as given.
		return async(api.getSuppliers(zipCode, contractType.code));
	}

	public Observable<List<Trigger>> getTriggers(long serviceLocationId) {
		return async(api.getTriggers(serviceLocationId));
	}

	public Observable<List<SharedUser>> getUserAccess(long serviceLocationId) {
		return async(api.getUserAccess(serviceLocationId));
	}

	public Observable<Void> linkControllableNodeToTrigger(long serviceLocationId, long triggerId, long controllableNodeId) {
		// The node id travels in a LinkControllableNodesToTriggerRequest body, while delinking
		// passes the same id directly as an argument.
		return async(api.linkControllableNodeToTrigger(serviceLocationId, triggerId, new LinkControllableNodesToTriggerRequest(controllableNodeId)));
	}

	public Observable<UserToken> login(final String email, final String password, final String gcmDeviceToken) {
		// The fourth LoginUserRequest argument is always true here.
		final LoginUserRequest loginUserRequest = new LoginUserRequest(email, password, gcmDeviceToken, true);
		// On success, a LoginInformation is built from the email as typed plus the returned first
		// name, email address, token and refresh token, and stored with DataContext before the
		// token is passed on; relogin later reads the refresh token from that stored record.
		return async(api.login(loginUserRequest)).map(v -> {
			final LoginInformation loginInformation = new LoginInformation(email, v.getFirstName(), v.getEmailAddress(), v.getToken(), v.getRefreshToken());
			DataContext.storeLoginInformation(loginInformation);
			return v;
		});
	}

	public Observable<UserToken> login(final String email, final String password, final String gcmDeviceToken, final String installationId) {
		// Chains on the three-argument login, so the login information is already stored when this
		// map runs; then an app activation for installationId and the email is registered.
		return login(email, password, gcmDeviceToken).map(v -> {
			// A null token skips the activation step and is passed through unchanged.
			if (v == null)
				return v;
			AppActivationCreateRequest request = new AppActivationCreateRequest(installationId, email);
			// The device token attached comes from DataContext, not from the gcmDeviceToken
			// parameter, and it is set on the request only when it is not empty.
			String gcmToken = DataContext.getGcmDeviceToken();
			if (!gcmToken.isEmpty()) {
				Logger.i(this, "GCM Device Token: " + gcmToken);
				request.setDeviceToken(gcmToken);
			}
			else {
				Logger.i(this, "GCM Device Token not set");
			}
			// The activation call is subscribed on its own and not waited on: the UserToken is
			// emitted right away, and the activation's result never reaches this method's
			// subscribers.
			async(api.createAppActivation(request)).subscribe();
			return v;
		});
	}

	public Observable<Void> logout() {
		return async(api.logout());
	}

	public Observable<Void> mergeAppliances(long serviceLocationId, long appliance1Id, MergeAppliancesRequest mergeRequest) {
		return async(api.mergeAppliances(serviceLocationId, appliance1Id, mergeRequest));
	}

	public Observable<Void> pingMeFiveTimes(long serviceLocationId, long controllableNodeId, PingMeRequest pingMeRequest) {
		return async(api.pingMeFiveTimes(serviceLocationId, controllableNodeId, pingMeRequest));
	}

	public Observable<Integer> prepareInstall(String serialNumber, long serviceLocationId) {
		// The serial and location are wrapped in PrepareInstallRequest for the install endpoint,
		// and only the result's code() is emitted, mapped before async as in createTrigger.
		return async(api.install(new PrepareInstallRequest(serviceLocationId, serialNumber)).map(v -> v.code()));
	}

	public Observable<UserToken> refreshToken(String refreshToken) {
		// On success, the new access token is written into the shared GlobalState.token before the
		// UserToken is emitted; the LoginInformation stored in DataContext is not changed here.
		return async(api.refreshToken(new ValretroAPIService.RefreshTokenRequest(refreshToken))).map(v -> {
			GlobalState.token = v.getToken();
			return v;
		});
	}

	public Observable<Void> register(final RegisterUserRequest request) {
		return async(api.register(request));
	}

	public Observable<Void> registerAanbieders(long serviceLocationId, final AanbiedersRegistration request) {
		// Uses the service's register overload that takes a location id, which is separate from
		// account registration just above.
		return async(api.register(serviceLocationId, request));
	}

	public Observable<Void> registerSolarCoin(long serviceLocationId, SolarCoins request) {
		// Sets the id on the caller's SolarCoins at call time because the service call carries
		// only the body; updateSolarCoinRegistration does the same.
		request.setServiceLocationId(serviceLocationId);
		return async(api.registerSolarCoin(request));
	}

	/**
	 * Overrides the base-class hook and refreshes with the refresh token from the login stored in
	 * DataContext. It returns null, not an Observable, when there is no stored login or no refresh
	 * token, so the caller must check for null before subscribing.
	 */
	@Override
	public Observable<?> relogin() {
		LoginInformation loginInformation = DataContext.getLoginInformation();
		if (loginInformation != null && loginInformation.getRefreshToken() != null) {
			return refreshToken(loginInformation.getRefreshToken());
		}
		else {
			Logger.i(this, "No login information available");
			return null;
		}
	}

	public Observable<Void> removeSensor(long serviceLocationId, String serialNumber) {
		// Location id and serial go only into the DeleteSensorRequest body; the service call takes
		// no separate id argument.
		return async(api.removeSensor(new ValretroAPIService.DeleteSensorRequest(serviceLocationId, serialNumber)));
	}

	public Observable<Void> resendSolarCoinMail(long serviceLocationId) {
		return async(api.resendSolarCoinMail(serviceLocationId));
	}

	public Observable<Void> resetPassword(String email) {
		return async(api.resetPassword(new ResetPasswordRequest(email)));
	}

	public Observable<Void> saveSensorChannels(long serviceLocationId, int sensorId, List<SensorChannel> request) {
		return async(api.saveSensorChannels(serviceLocationId, sensorId, request));
	}

	public Observable<Void> setAllOff(long serviceLocationId) {
		return async(api.setAllOff(serviceLocationId));
	}

	public Observable<Void> setVacationMode(long serviceLocationId, VacationMode mode) {
		// The enum is turned into its value and wrapped in VacationRequest; both controllable-node
		// action methods do the same with PlugAction and ActionRequest.
		return async(api.setVacationMode(serviceLocationId, new VacationRequest(mode.getValue())));
	}

	public Observable<Void> startTraining(long serviceLocationId, long applianceId) {
		return async(api.startTraining(serviceLocationId, applianceId));
	}

	public Observable<Void> stopTraining(long serviceLocationId, long applianceId) {
		return async(api.stopTraining(serviceLocationId, applianceId));
	}

	public Observable<Void> triggerTrigger(long serviceLocationId, String hash) {
		return async(api.triggerTrigger(serviceLocationId, hash));
	}

	public Observable<Void> updateAanbiedersConfiguration(AanbiedersConfiguration aanbiedersConfiguration) {
		return async(api.updateConfiguration(aanbiedersConfiguration));
	}

	public Observable<Void> updateAllControllableNodesAction(long serviceLocationId, PlugAction value) {
		return async(api.updateAllControllableNodesAction(serviceLocationId, new ActionRequest(value.getValue())));
	}

	public Observable<Void> updateAppliance(long serviceLocationId, Appliance appliance) {
		// The appliance's own id supplies the id argument, so the Appliance must already have one,
		// as createAppliance leaves it.
		return async(api.updateAppliance(serviceLocationId, appliance.getId(), appliance));
	}

	public Observable<Void> updateChannelConfiguration(long serviceLocationId, ChannelConfiguration request) {
		return async(api.updateChannelConfiguration(serviceLocationId, request));
	}

	public Observable<Void> updateControllableNode(long serviceLocationId, ControllableNode controllableNode) {
		// The node id is read from the object itself, while the body is rebuilt as the same
		// UpdateControllableNodeRequest wrapper that createControllableNode sends.
		return async(api.updateControllableNode(serviceLocationId, controllableNode.getControllableNodeId(), new UpdateControllableNodeRequest(controllableNode)));
	}

	public Observable<Void> updateControllableNodeAction(long serviceLocationId, long controllableNodeId, PlugAction value) {
		return async(api.updateControllableNodeAction(serviceLocationId, controllableNodeId, new ActionRequest(value.getValue())));
	}

	public Observable<Void> updateFirmwareVersionForFroggee(long serviceLocationId, long deviceId, String firmwareVersion) {
		// The version string is wrapped in the service's FirmwareUpdateRequest, and the device id
		// goes as its own argument.
		return async(api.updateFirmwareVersionForFroggee(serviceLocationId, deviceId, new ValretroAPIService.FirmwareUpdateRequest(firmwareVersion)));
	}

	public Observable<Void> updateGcmToken(String installationId, String gcmToken) {
		// The new token is wrapped in UpdateRequest and filed under the installation id, the same
		// key the app activation was created with.
		return async(api.updateGCMToken(installationId, new UpdateRequest(gcmToken)));
	}

	public Observable<Void> updateInstallQuestions(long serviceLocationId, InstallQuestions request) {
		// Trims the caller's InstallQuestions at call time; unlike createInstallationQuestions, it
		// does not copy the service-location id into the body.
		request.trim();
		return async(api.updateInstallQuestions(serviceLocationId, request));
	}

	public Observable<Void> updateMonitor(long serviceLocationId, LeafActivation leafActivation) {
		return async(api.updateMonitor(serviceLocationId, leafActivation));
	}

	public Observable<Void> updateRate(long serviceLocationId, RateDetail request) {
		return async(api.updateRate(serviceLocationId, request));
	}

	public Observable<Void> updateSensor(long serviceLocationId, SensorActivation sensor) {
		return async(api.updateSensor(serviceLocationId, sensor));
	}

	public Observable<Void> updateServiceLocation(final long serviceLocationId, final ChangeServiceLocationNameRequest locationNameRequest) {
		// After the server accepts the change, the cached active service location is updated field
		// by field from the request and stored again, so the app sees the new name, cost,
		// currency, time zone, coordinates and nilm setting without refetching. The cached copy
		// changed is whichever one DataContext holds as active, not one looked up by
		// serviceLocationId.
		return async(api.updateServiceLocation(serviceLocationId, locationNameRequest)).map(v -> {
			ServiceLocation serviceLocation = DataContext.getActiveServiceLocation();
			serviceLocation.setName(locationNameRequest.getName());
			serviceLocation.setElectricityCost(locationNameRequest.getElectricityCost());
			serviceLocation.setElectricityCostCurrency(locationNameRequest.getElectricityCostCurrency());
			serviceLocation.setTimeZone(locationNameRequest.getTimeZone());
			serviceLocation.setLatitude(locationNameRequest.getLatitude());
			serviceLocation.setLongitude(locationNameRequest.getLongitude());
			serviceLocation.setNilm(locationNameRequest.getNilm());
			DataContext.storeActiveServiceLocation(serviceLocation);
			// Void has no instances, so null is the only item this map can emit.
			return null;
		});
	}

	public Observable<Void> updateSolarCoinRegistration(long serviceLocationId, SolarCoins solarCoins) {
		solarCoins.setServiceLocationId(serviceLocationId);
		return async(api.updateSolarCoinRegistration(solarCoins));
	}

	public Observable<Void> updateTrigger(long serviceLocationId, Trigger trigger) {
		// The trigger's own id supplies the id argument, next to the full trigger body.
		return async(api.updateTrigger(serviceLocationId, trigger.getTriggerId(), trigger));
	}

    public Observable<ActivationCode> validateActivationCode(String activationCode, String serialNumber) {
        // Sends only the code and serial number, with no location id, and emits the ActivationCode
        // the server returns.
        return async(api.validateActivationCode(activationCode, serialNumber));
    }
}
