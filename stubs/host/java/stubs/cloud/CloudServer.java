package stubs.cloud;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the app's cloud server (the base URL of string resource
 * config_syr_string_connect_api_url, http://127.0.0.1:47811/): an HTTP server on loopback that
 * answers the services the app calls from the accounts and projects of its CloudState.
 * <p>
 * Tests call {@link #start()} (a fresh seeded state) and {@link #stop()}; {@code main} runs it
 * until the process ends. A new service is a ServiceHandler subclass (AccountService for the
 * account API) registered with one line in {@link #addServices()}, under ACCOUNT_API,
 * CONTROL_API or LIMEX_API plus the service name.
 */
public final class CloudServer {

    public static final int PORT = 47811;
    public static final String ACCOUNT_API = "/WebServices/Api/SyrApiService.svc/REST/";
    public static final String CONTROL_API = "/WebServices/SyrControlWebServiceTest2.asmx/";
    public static final String LIMEX_API = "/WebServices/SyrConnectLimexWebService.asmx/";

    private static CloudServer running = null;
    /** the system property that holds the listening server's stop: each Robolectric sandbox loads this class anew */
    private static final String LISTENING = "stubs.cloud.listening";

    private final CloudState state;
    private final CloudCrypt crypt;
    private final HttpServer http;

    private CloudServer(CloudState state) throws Exception {
        this.state = state;
        this.crypt = CloudCrypt.fromResources(strings(), "config_syr_string_connect_csapi_crypt_");
        this.http = bind();
        addServices();
        http.start();
    }

    private void addServices() {
        addService(ACCOUNT_API + "GetProjects", new GetProjectsService(this));
        addService(ACCOUNT_API + "AddAccount", new AddAccountService(this));
        addService(ACCOUNT_API + "EditAccount", new EditAccountService(this));
        addService(CONTROL_API + "GetProjectDeviceCollections", new GetProjectDeviceCollectionsService(this));
        addService(CONTROL_API + "AddDeviceWithCodeNumber", new AddDeviceWithCodeNumberService(this));
        addService(CONTROL_API + "GetCodeInfo", new GetCodeInfoService(this));
        addService(CONTROL_API + "GetDeviceCollectionStatus", new DeviceStatusService(this, false));
        addService(CONTROL_API + "SetDeviceCollectionStatus", new DeviceStatusService(this, true));
        addService(LIMEX_API + "GetDeviceCollectionStatus", new DeviceStatusService(this, false));
        addService(LIMEX_API + "SetDeviceCollectionStatus", new DeviceStatusService(this, true));
        final ProductInfoService products = new ProductInfoService(this);
        addService(ProductInfoService.PATH, products);
        http.createContext(ProductInfoService.FILES, products.files());
        addService(CONTROL_API + "GetWaterConsumption", new StatisticsService(this, StatisticsService.Kind.WATER));
        addService(LIMEX_API + "GetSaltConsumption", new StatisticsService(this, StatisticsService.Kind.SALT));
        addService(CONTROL_API + "GetFillingVolumeConsumption", new StatisticsService(this, StatisticsService.Kind.FILLING));
        addService(CONTROL_API + "GetFlushingVolumeConsumption", new StatisticsService(this, StatisticsService.Kind.FLUSHING));
        addService(CONTROL_API + "GetSafeFloorStatistics", new StatisticsService(this, StatisticsService.Kind.SAFE_FLOOR));
        addService(BonusCodeService.PATH, new BonusCodeService(this));
        addService(BonusSiteService.PATH, new BonusSiteService(this));
    }

    /**
     * Binds the port; waits up to 30 s while another process (a test run) still holds it.
     */
    private static HttpServer bind() throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (BindException e) {
                if (attempt >= 60)
                    throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Starts the server with the seeded state, stopping one that runs. */
    public static CloudServer start() throws Exception {
        return start(CloudState.seeded());
    }

    public static synchronized CloudServer start(CloudState state) throws Exception {
        if (running != null)
            running.stop();
        final Object other = System.getProperties().get(LISTENING);
        if (other instanceof AutoCloseable)
            ((AutoCloseable) other).close();
        running = new CloudServer(state);
        final HttpServer http = running.http;
        System.getProperties().put(LISTENING, (AutoCloseable) () -> http.stop(0));
        return running;
    }

    /** @return the server that runs, or null */
    public static synchronized CloudServer running() {
        return running;
    }

    public void addService(String path, ServiceHandler handler) {
        http.createContext(path, handler);
    }

    public CloudState state() {
        return state;
    }

    CloudCrypt crypt() {
        return crypt;
    }

    /** the app's strings.xml, where the stand-ins read the API keys */
    static File strings() {
        return new File(System.getProperty("cloud.strings", "src/main/res/values/strings.xml"));
    }

    public void stop() {
        synchronized (CloudServer.class) {
            if (running == this)
                running = null;
        }
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("cloud stand-in on http://127.0.0.1:" + PORT + "/");
    }
}
