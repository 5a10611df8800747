/*
 * Builds an ad-request object graph from an AppComponent and the constructor's modules, keeps the
 * parts in fields, and serves a request handler, a renderer registry, and new request and session
 * builders on each call. Construction runs in two phases. The constructor stores appComponent and
 * processModule, then calls initDependencies, which assigns each non-final field. The constructor
 * body then reads those fields to build the final ones. Signal sources are gathered into one set
 * for a SignalCollector that feeds RequestConfiguration, renderer factories go into three
 * string-keyed maps for RendererMapFactory, and network, listener and response parts come together
 * in AdLoaderBuilderFactory.
 */
package app.ads;

import adconfig.ConsentDefaults;
import adconfig.LoaderDefaults;
import adconfig.SourceSpec;
import client.ClientFactory;
import collect.SetBuilder;
import executor.ExecutorFactory;
import java.util.List;
import observation.ObservationSetter;
import render.RendererDefaults;
import spec.ClientSpec;
import tasks.TaskFactory;

/**
 * Overrides four BaseComponent methods: two return the current value of a provider field, cast to
 * the declared type, and two build a new builder object on every call.
 */
public final class AdComponent extends BaseComponent {
    /**
     * Each non-final field from here down to contextHolder is assigned inside initDependencies,
     * and the constructor body reads them after that call returns. Code that needs any of them
     * must run after initDependencies, or it will see null.
     */
    public SetterFactory cookieSetter;
    public SettingSetter renderInBrowserSetter;
    public Provider contentUrlOptedOutSetting;
    public ConsentSetter contentVerticalOptedOutSetting;
    public ViewSetter measurementConsentSetter;
    public MapProvider inspectorGestureSetter;
    public ConfigProvider testModeSetter;
    public Provider privacyConsentSetter;
    public TopicsInvoker topicsInvoker;
    public ObservationSetter topicsObservationSetter;
    public RendererConfigSetter rendererConfigSetter;
    public AdSettings adSettings;
    public Provider clientHandler;
    public Provider timeSourceProvider;
    public Provider packageListener;
    public PlacementBuilder placement;
    public InstanceProvider permissionChecker;
    public Provider permissionSignal;
    public Provider permissionListener;
    public Provider configSignal;
    public Provider configHandler;
    public QuerySignalFactory querySignal;
    public PlatformSignalFactory platformSignal;
    public Provider payloadGate;
    public ListenerFactory payloadListener;
    public ContextWrapperFactory contextWrapper;
    public Provider contextWrapperProvider;
    public Provider signalHandler;
    public OrderedSignalFactory localeSignal;
    public LanguageModule languageModule;
    public NetworkModule networkModule;
    public Provider interceptor;
    public NetworkInterceptor networkInterceptor;
    public Provider languageExecutor;
    public ListPair networkInterceptors;
    public Provider configContext;
    public HandlerFactory optionsSignal;
    public RequestContext requestContext;
    public ExecutorTaskFactory querySignalTask;
    public AppContextHolder appContextHolder;
    public HostListenerFactory contextSignal;
    public Provider clock;
    public ListenerFactory hardwareSignal;
    public Provider requestQueue;
    public GatedSignalFactory orientationSignal;
    public Provider signalsAdapter;
    public IndexedTaskFactory preferenceSignal;
    public Provider rendererAdapter;
    public TaskFactory connectivitySignal;
    public Provider adapterRegistry;
    public HandlerSignalFactory graphicsSignal;
    public Provider workerTask;
    public IndexedTaskFactory environmentSignal;
    public Provider indexedTask;
    public OrderedSignalFactory executorSignal;
    public Provider timedSignal;
    public GatedSignalFactory memorySignal;
    public ScheduledSignalFactory scheduledSignal;
    public ExecutorListenerFactory interceptorSignal;
    public Provider timer;
    public ExecutorTaskFactory generalSignal;
    public ServerClockFactory serverClock;
    public HandlerFactory extraSignal;
    public Provider serverSignal;
    public WrappedSignalFactory userSignal;
    public Provider signalSet;
    public WrappedSignalFactory userConfigSignal;
    public CallbackSetter measurementNpaSetter;
    public HandlerSignalFactory capabilitySignal;
    public InspectorSetter inspectorServerDataSetter;
    public TaskFactory setterSignal;
    public ServiceMap serviceMap;
    public Provider contextHolder;
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when the request and session builders receive it.
     */
    public final AdComponent self = this;
    /**
     * The final fields from here on are assigned in the constructor, either directly or after
     * initDependencies returns. Java allows each to be assigned only once and only in the
     * constructor, so wiring that produces one of them must stay in the constructor.
     */
    public final AppComponent appComponent;
    public final ProcessModule processModule;
    public final Provider optionsGate;
    public final Provider loaderProvider;
    public final Provider networkGate;
    public final Provider settingsGate;
    public final Provider loader;
    public final Provider loaderMap;
    public final Provider loaderObservation;
    public final RequestConfiguration requestConfiguration;
    public final Provider transactionSignal;
    public final Provider transactionListener;
    public final Provider rendererRegistry;
    public final Provider loaderState;
    public final Provider adLoader;
    public final Provider contextConfig;
    public final Provider contextWorker;
    public final Provider cacheQueue;
    public final Provider webViewLoader;
    public final Provider webViewState;
    public final Provider webViewConfig;
    public final Provider rendererSettings;
    public final Provider rendererMap;
    public final Provider permissionExecutorListener;
    public final Provider loaderListenerMap;
    public final Provider permissionTask;
    public final Provider signalBundle;
    public final Provider clientBundleHandler;
    public final Provider clientConnection;
    public final Provider configTask;
    public final Provider backgroundListener;
    public final Provider adLoaderBuilder;
    public final MediationGateFactory executorMediationGate;
    public final PlatformObserverFactory platformObserver;
    public final LoaderHandlerFactory loaderHandler;
    public final ExecutorHandlerFactory executorHandler;
    public final PlatformWindowFactory platformWindow;
    public final LanguageListener languageListener;
    public final ContextHolderFactory loaderContextHolder;
    public final Provider permissionHandler;
    public final QueueGateFactory executorQueueGate;
    public final PlatformUpdateFactory platformUpdate;
    public final AdInfoFactory adInfo;
    public final Provider permissionHostListener;
    public final WorkerTaskFactory executorWorker;
    public final PlatformViewFactory platformView;
    public final PlatformCallbackFactory platformCallback;
    public final PlatformStateFactory platformState;
    public final PlatformUpdateFactory platformRefresh;
    public final PlatformReportFactory platformReport;
    public final Provider bannerLoader;
    public final Provider loaderConfig;
    public final Provider permissionProvider;
    public final Provider configJob;
    public final NetworkGateFactory executorNetworkGate;
    public final PlatformExposureFactory platformExposure;
    public final PlatformReportFactory platformStatusReport;
    public final Provider transactionProvider;
    public final Provider listenerSet;
    public final PlatformStateFactory platformInitialState;
    public final EmptyListenerFactory emptyListener;
    public final SetterFactory platformSetter;
    public final PlatformAdapterFactory platformAdapter;
    public final PlatformClickFactory platformClick;
    public final TaskFactory payloadTask;
    public final IndexedListenerFactory indexedListener;
    public final Provider componentSetter;

    public AdComponent(AppComponent appComponent, ContextModule contextModule, ProcessModule processModule,
                       PreloadBannerLoader preloadBannerLoader, AppUtils appUtils, ClientFactory clientFactory,
                       ExecutorFactory executorFactory, PlatformModule platformModule,
                       SetupLanguageBinding languageBinding, TimeSource timeSource,
                       PermissionChecker permissionCheckerInput, ConfigReader configReader) {
        // appComponent must be assigned before initDependencies runs, because that method reads it
        // into its local base and takes most of its inputs from it.
        this.appComponent = appComponent;
        this.processModule = processModule;
        // initDependencies must come first. The rest of the body reads fields it assigns, such as
        // languageModule, contextHolder, contextWrapperProvider, networkInterceptors, signalSet,
        // timer, serverClock, clock, interceptor and requestContext. Moving this call lower would
        // pass null into the factories built here.
        initDependencies(processModule, appUtils, executorFactory, platformModule, languageBinding, timeSource, permissionCheckerInput, configReader);
        // This is the same background executor that initDependencies uses. The constructor passes
        // it to most of the executor-bound factories below.
        ExecutorProvider executor = SharedExecutors.background;
        AppInfoSource appInfoSource = new AppInfoSource(appComponent.appSettings);
        // Each source in this run is paired with appComponent.timeoutExecutor and a trailing
        // integer in a wrapper factory. The wrapper, not the bare source, is what goes into
        // signalBuilder.
        TimedSignalFactory appInfoSignal = new TimedSignalFactory(appInfoSource, appComponent.timeoutExecutor, 5);
        DeviceInfoSource deviceInfoSource = new DeviceInfoSource(languageModule);
        SignalTaskFactory deviceInfoSignal = new SignalTaskFactory(deviceInfoSource, appComponent.timeoutExecutor, 7);
        AppSettingsSource appSettingsSource = new AppSettingsSource(languageModule, appComponent.versionInfo);
        TimedSignalFactory appSettingsSignal = new TimedSignalFactory(appSettingsSource, appComponent.timeoutExecutor, 4);
        NetworkStateSource networkStateSource = new NetworkStateSource(appComponent.context, languageModule, appComponent.manager);
        SignalJobFactory networkStateSignal = new SignalJobFactory(networkStateSource, appComponent.timeoutExecutor, 8);
        // Unlike its neighbours, this source is built from the background executor rather than
        // from an app input. It is then wrapped with timeoutExecutor like the others.
        InspectorSetter executorSource = new InspectorSetter(executor, 3);
        SignalJobFactory executorJob = new SignalJobFactory(executorSource, appComponent.timeoutExecutor, 7);
        PackageSource packageSource = new PackageSource(appComponent.context);
        BoundProviderFactory packageSignals = new BoundProviderFactory(packageSource, appComponent.context, 6);
        // contextWrapperProvider comes from initDependencies, so this source depends on that
        // method having built contextHolder and the wrapper first.
        QueryParamSource queryParamSignal = new QueryParamSource(executor, languageModule, contextWrapperProvider, appComponent.clock, 1);
        ContextHandle contextHandle = new ContextHandle(contextModule);
        // contextHolder and networkInterceptors are both fields set in initDependencies. This
        // source is added to the signal set unwrapped, without a timeoutExecutor factory.
        WebViewSource webViewSignal = new WebViewSource(contextHandle, contextHolder, networkInterceptors);
        // The order matters here. optionsGate has to exist before loaderProvider is built from it,
        // and loaderProvider has to exist before LoaderLink and adRequestSignal use it.
        optionsGate = CachingProvider.of(new OptionsGateFactory(appComponent.appContext, appComponent.packageInfo, languageModule, 2));
        this.loaderProvider = CachingProvider.of(new BoundProviderFactory(appComponent.appContext, optionsGate, 0));
        LoaderLink loaderLink = new LoaderLink(this.loaderProvider);
        // The same loaderProvider instance reaches this source twice: once directly and once
        // through loaderLink.
        AdRequestSource adRequestSignal = new AdRequestSource(appComponent.context, loaderLink, appComponent.orientation, this.loaderProvider, packageListener, languageModule, configContext, appComponent.gmsVersion, appComponent.hardwareInfo);
        TaskFactory appContextTask = new TaskFactory(appComponent.appContext, languageModule, 7);
        InterceptorFactory interceptorSource = new InterceptorFactory(networkInterceptors, 1);
        LanguageHolder languageHolder = new LanguageHolder(languageBinding);
        ConsentSetter languageSignal = new ConsentSetter(languageHolder, 4);
        MediationGateFactory mediationSignal = new MediationGateFactory(contextWrapper, contextWrapperProvider, appComponent.context, 2);
        SourceNodeFactory permissionNode = new SourceNodeFactory(permissionChecker, 5);
        LoaderFactory packageLoader = new LoaderFactory(executor, languageModule, appComponent.manager, appComponent.packageInfo, 4);
        // networkGate has to be assigned before networkQueue wraps it together with the background
        // and timeout executors.
        networkGate = CachingProvider.of(new NetworkGateFactory(appComponent.locale, appComponent.context, executor, 1));
        QueueGateFactory networkQueue = new QueueGateFactory(networkGate, executor, appComponent.timeoutExecutor, 4);
        // settingsGate is shared: environmentSource reads it here, and adapterTransformer reads it
        // later when building the RTB renderer.
        settingsGate = CachingProvider.of(new SettingsGateFactory(appComponent.scheduler, 3));
        ThreadProvider mainThread = ThreadProviders.mainThread;
        EnvironmentSource environmentSource = new EnvironmentSource(appComponent.timeoutExecutor, mainThread, appComponent.networkInfo, contextHolder, languageModule, settingsGate, appComponent.scheduler, appComponent.telephony);
        // This signal uses languageExecutor rather than appComponent.timeoutExecutor as its
        // executor. Both that executor and clock come from initDependencies.
        TimedSignalFactory clockSignal = new TimedSignalFactory(clock, languageExecutor, 6);
        JsonSignalSource jsonSignal = new JsonSignalSource(appComponent.timeoutExecutor, mainThread, contextHolder, languageModule, appComponent.applicationInstance);
        DeviceCapabilitySource capabilitySource = new DeviceCapabilitySource(appComponent.context, appComponent.extras, appComponent.timeoutExecutor);
        SourceNodeFactory contextNode = new SourceNodeFactory(appComponent.context, 4);
        // topicsInvoker is the same instance that backs the
        // invokeGetTopicsApiWithRecordObservation setter registered in initDependencies.
        SignalBundleFactory topicsBundle = new SignalBundleFactory(appComponent.clock, appComponent.context, executor, appComponent.timeoutExecutor, topicsInvoker, languageModule, 2);

        // Every signal source collected for a request.
        SetBuilder signalBuilder = new SetBuilder(39, 2);
        // The first eighteen entries, ending with capabilitySignal, are fields built in
        // initDependencies. The ones after setterSignal are locals built earlier in this
        // constructor.
        signalBuilder.add(localeSignal);
        signalBuilder.add(this.optionsSignal);
        signalBuilder.add(this.querySignalTask);
        signalBuilder.add(contextSignal);
        signalBuilder.add(hardwareSignal);
        signalBuilder.add(this.orientationSignal);
        signalBuilder.add(this.preferenceSignal);
        signalBuilder.add(this.connectivitySignal);
        signalBuilder.add(this.graphicsSignal);
        signalBuilder.add(this.environmentSignal);
        signalBuilder.add(this.executorSignal);
        signalBuilder.add(this.memorySignal);
        signalBuilder.add(interceptorSignal);
        signalBuilder.add(generalSignal);
        signalBuilder.add(extraSignal);
        signalBuilder.add(this.userSignal);
        signalBuilder.add(userConfigSignal);
        signalBuilder.add(capabilitySignal);
        signalBuilder.addCollection(setterSignal);
        signalBuilder.add(appInfoSignal);
        signalBuilder.add(deviceInfoSignal);
        signalBuilder.add(appSettingsSignal);
        signalBuilder.add(networkStateSignal);
        signalBuilder.add(executorJob);
        signalBuilder.addCollection(packageSignals);
        signalBuilder.add(queryParamSignal);
        signalBuilder.add(webViewSignal);
        signalBuilder.add(adRequestSignal);
        signalBuilder.add(appContextTask);
        signalBuilder.add(interceptorSource);
        signalBuilder.add(languageSignal);
        signalBuilder.add(mediationSignal);
        signalBuilder.add(permissionNode);
        signalBuilder.add(packageLoader);
        signalBuilder.add(networkQueue);
        signalBuilder.add(environmentSource);
        signalBuilder.add(clockSignal);
        signalBuilder.add(jsonSignal);
        signalBuilder.add(capabilitySource);
        signalBuilder.add(contextNode);
        signalBuilder.add(topicsBundle);
        ListPair signalSources = signalBuilder.build();
        // The collector receives the built source pair along with the interceptor and
        // appComponent.handler. Its only consumer here is requestConfiguration.
        SignalCollector signalCollector = new SignalCollector(appComponent.context, signalSources, interceptor, appComponent.handler);
        // The loader chain runs in this order: loader, then loaderMap, then the one-entry
        // loaderSet, then loaderObservation, which finally goes into requestConfiguration. loader
        // is also reused for loaderConfig further down.
        loader = CachingProvider.of(new LoaderFactory(appComponent.appContext, appComponent.gmsVersion, languageModule, languageExecutor, 0));
        loaderMap = CachingProvider.of(new MapProvider(loader, 3));
        // The presized capacities are 0 and 1. loaderMap is given together with loaderCollections,
        // the list sized for one entry, and loaderIndividuals stays at size 0.
        List loaderIndividuals = Lists.presized(0);
        List loaderCollections = Lists.presized(1);
        ListPair loaderSet = SetFactories.addAndBuild(loaderCollections, loaderMap, loaderIndividuals, loaderCollections);
        loaderObservation = CachingProvider.of(new ObservationSetter(loaderSet, 2));
        // RequestConfiguration takes both appComponent.clock and this component's clock field.
        // They are separate inputs, and the order of the arguments must be kept.
        requestConfiguration = new RequestConfiguration(signalSet, appComponent.manager, contextWrapper, appContextHolder, contextWrapperProvider, signalHandler, appComponent.clock, clock, signalCollector, languageModule, loaderObservation);
        // The transaction chain runs from the transaction to transactionSignal, then to
        // transactionListener. transactionListener joins the renderer listener set, and
        // transactionSignal also backs transactionProvider further down.
        RequestTransaction transaction = new RequestTransaction(appComponent.context, requestConfiguration, timer, serverClock, appComponent.clock);
        transactionSignal = CachingProvider.of(new OrderedSignalFactory(transaction, appComponent.clock, 3));
        transactionListener = CachingProvider.of(new ExecutorListenerFactory(transactionSignal, executor, 2));
        // The sizes match the adds: five individuals (placement, permissionListener,
        // configHandler, payloadListener, transactionListener) and two collections (querySignal,
        // platformSignal).
        List listenerIndividuals = Lists.presized(5);
        List listenerCollections = Lists.presized(2);
        listenerIndividuals.add(placement);
        listenerIndividuals.add(permissionListener);
        listenerIndividuals.add(configHandler);
        listenerCollections.add(querySignal);
        listenerCollections.add(platformSignal);
        listenerIndividuals.add(payloadListener);
        listenerIndividuals.add(transactionListener);
        ListPair listeners = new ListPair(listenerIndividuals, listenerCollections);
        // getRendererRegistry returns what this provider yields, so the listener pair built above
        // is what the registry is constructed with.
        rendererRegistry = CachingProvider.of(new RendererRegistryFactory(platformModule, listeners, 2));
        LanguageLocale languageLocale = new LanguageLocale(languageBinding);
        // loaderState is a shared default, not a new factory. adLoader receives it next, and
        // adLoader is later used by both rendererSelector and rendererPipeline.
        loaderState = CachingProvider.of(LoaderDefaults.state);
        adLoader = CachingProvider.of(new AdLoaderFactory(timeSourceProvider, appComponent.manager, loaderLink, appComponent.orientation, contextHolder, languageLocale, loaderState, appComponent.appContext, appComponent.locale));
        ProcessHolder processHolder = new ProcessHolder(processModule);
        LanguageMetadata languageMetadata = new LanguageMetadata(languageBinding);
        PlatformOptions platformOptions = new PlatformOptions(platformModule);
        // This single renderer is registered under "RecursiveRendererNative". The resulting map is
        // the first of three passed to RendererMapFactory.
        NativeRendererFactory recursiveRenderer = new NativeRendererFactory(appComponent.applicationInstance, processHolder, languageMetadata, platformOptions, timeSourceProvider, clientHandler);
        ServiceMapBuilder recursiveBuilder = new ServiceMapBuilder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        ServiceMap recursiveRenderers = recursiveBuilder.build();
        // This hands out the instance before the constructor finishes. Finals assigned after this
        // point, such as contextConfig, rendererMap and adLoaderBuilder, are still null until
        // construction completes, so anything reading them through componentInstance must do so
        // afterwards.
        InstanceProvider componentInstance = InstanceProvider.of(this);
        QueueGateFactory thirdPartyParams = new QueueGateFactory(contextHolder, componentInstance, appComponent.deviceInfo, 3);
        // The two adapter renderers share signalSet and backgroundExecutor. They differ only in
        // their third and fourth arguments: this one gets loadedLibraries and thirdPartyParams,
        // while the RTB one gets adapterTransformer and rtbParams.
        AdapterRendererFactory thirdPartyRenderer = new AdapterRendererFactory(signalSet, appComponent.backgroundExecutor, appComponent.loadedLibraries, thirdPartyParams);
        AdapterTransformer adapterTransformer = new AdapterTransformer(settingsGate, appComponent.scheduler);
        AdapterParamsFactory rtbParams = new AdapterParamsFactory(contextHolder, componentInstance, appComponent.manager, 1);
        AdapterRendererFactory rtbRenderer = new AdapterRendererFactory(signalSet, appComponent.backgroundExecutor, adapterTransformer, rtbParams);
        // The builder is sized 2 to match the ThirdPartyRenderer and RtbRendererNative entries.
        ServiceMapBuilder adapterBuilder = new ServiceMapBuilder(2);
        adapterBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        adapterBuilder.put("RtbRendererNative", rtbRenderer);
        ServiceMap adapterRenderers = adapterBuilder.build();
        // Unlike most providers here, contextConfig and contextWorker are wrapped with
        // SingleCachingProvider.of, and contextWorker reads contextConfig. contextWorker is used
        // only by nativeAdLoader.
        contextConfig = SingleCachingProvider.of(new ConfigProvider(appComponent.context, 0));
        contextWorker = SingleCachingProvider.of(new WorkerTaskFactory(contextConfig, appComponent.appContext, executor, 0));
        // cacheQueue feeds webViewLoader, which feeds webViewConfig. All three then go into
        // nativeAdLoader, so they must be built in this order.
        cacheQueue = CachingProvider.of(new CacheQueueFactory(appComponent.context, appComponent.timeoutExecutor, appComponent.network, interceptor, 0));
        ConfigProvider eventConfig = new ConfigProvider(appComponent.eventHandler, 3);
        webViewLoader = CachingProvider.of(new WebViewLoaderFactory(contextHolder, appComponent.locale, cacheQueue, appComponent.manager, appComponent.components, requestQueue, eventConfig, appComponent.permissions, appComponent.queryInfo));
        // The same webViewState provider is passed to webViewConfig, nativeAdLoader and
        // firstPartyRenderer.
        webViewState = CachingProvider.of(SharedSources.webViewState);
        webViewConfig = CachingProvider.of(new WebViewConfigFactory(languageModule, appComponent.deviceInfo, webViewLoader, contextHolder, appComponent.handler, appComponent.options, appComponent.nativeOptions, webViewState));
        NativeAdLoaderFactory nativeAdLoader = new NativeAdLoaderFactory(contextHolder, contextWorker, appComponent.locale, appComponent.manager, appComponent.components, requestQueue, languageModule, webViewConfig, webViewLoader, appComponent.timeoutExecutor, appComponent.handler, appComponent.options, appComponent.nativeOptions, webViewState, appComponent.permissions, appComponent.queryInfo);
        // One nativeAdLoader instance is shared: the mapper wraps it, and the assembler receives
        // both the loader and that mapper.
        NativeAdMapperFactory nativeAdMapper = new NativeAdMapperFactory(nativeAdLoader);
        NativeAdAssemblerFactory nativeAdAssembler = new NativeAdAssemblerFactory(nativeAdLoader, nativeAdMapper);
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(componentInstance, executor, nativeAdAssembler, appComponent.sdkSettings, webViewState, 1);
        ServiceMapBuilder firstPartyBuilder = new ServiceMapBuilder(1);
        firstPartyBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        ServiceMap firstPartyRenderers = firstPartyBuilder.build();
        rendererSettings = CachingProvider.of(new RendererSettingsFactory(appComponent.applicationInstance, languageMetadata, platformOptions, processHolder, appComponent.eventHandler, timeSourceProvider));
        // The three maps are passed in a fixed order: recursive, adapter, then first-party.
        // rendererSettings and the networkModule from initDependencies are passed with them.
        rendererMap = CachingProvider.of(new RendererMapFactory(recursiveRenderers, adapterRenderers, firstPartyRenderers, rendererSettings, this.networkModule, 1));
        RendererSelector rendererSelector = new RendererSelector(appComponent.timeoutExecutor, rendererMap, timeSourceProvider, adLoader);
        // The pipeline takes rendererMap both directly and through rendererSelector, and adLoader
        // the same way. It later becomes one argument of adLoaderBuilder.
        RendererPipelineFactory rendererPipeline = new RendererPipelineFactory(appComponent.context, this.signalSet, timeSourceProvider, rendererRegistry, adLoader, appComponent.options, rendererMap, appComponent.timeoutExecutor, clientHandler, this.interceptor, rendererSelector, this.configContext);
        PlacementBuilder loaderPlacement = new PlacementBuilder(preloadBannerLoader, this.loaderProvider, 0);
        permissionExecutorListener = CachingProvider.of(new ExecutorListenerFactory(permissionSignal, executor, 0));
        // The sizes are 2 and 0, matching loaderPlacement and permissionExecutorListener added as
        // individuals and no collections.
        List loaderListenerIndividuals = Lists.presized(2);
        List loaderListenerCollections = Lists.presized(0);
        loaderListenerIndividuals.add(loaderPlacement);
        loaderListenerIndividuals.add(permissionExecutorListener);
        ListPair loaderListeners = new ListPair(loaderListenerIndividuals, loaderListenerCollections);
        loaderListenerMap = CachingProvider.of(new MapProvider(loaderListeners, 5));
        // ofNullable is given a literal null here. The result fills the adLoaderBuilder argument
        // slot between loaderListenerMap and requestExecutor.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ConnectionInfoFactory connectionInfo = new ConnectionInfoFactory(appComponent.context);
        // serverParams is shared: adRequestBuilder uses it here, and responseConfig uses it again
        // on the response side.
        ServerParamsFactory serverParams = new ServerParamsFactory(appComponent.sessionConfig);
        TaskConfigProvider taskConfig = RequestDefaults.taskConfig;
        RequestConfigProvider requestConfig = ConsentDefaults.requestConfig;
        // One adRequestBuilder instance goes to both requestExecutor and httpClient.
        AdRequestBuilderFactory adRequestBuilder = new AdRequestBuilderFactory(appComponent.context, appComponent.jsonConfig, serverParams, appComponent.outputConfig, appComponent.versionProvider);
        RequestExecutorFactory requestExecutor = new RequestExecutorFactory(connectionInfo, adRequestBuilder, appComponent.versionProvider, appComponent.context, appComponent.manager);
        HttpContextFactory httpContext = new HttpContextFactory(this.contextHolder);
        HttpClientFactory httpClient = new HttpClientFactory(httpContext, adRequestBuilder);
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(appComponent.context, this.languageModule, httpClient, executor, appComponent.timeoutExecutor, this.timer, this.interceptor, 1);
        // The network request factory is registered under the single key "Network".
        // networkDispatcher then looks requests up in this map.
        ProviderMapBuilder networkBuilder = new ProviderMapBuilder();
        networkBuilder.put("Network", networkRequest);
        ProviderMap networkRequests = networkBuilder.build();
        LoaderCallbackFactory loaderCallback = new LoaderCallbackFactory(preloadBannerLoader, this.loaderProvider, 1);
        permissionTask = CachingProvider.of(new SignalTaskFactory(permissionSignal, executor, 5));
        signalBundle = CachingProvider.of(new SignalBundleFactory(appComponent.context, this.languageModule, appComponent.manager, appComponent.clock, appComponent.webViewProvider, appComponent.versionProvider, 0));
        clientBundleHandler = CachingProvider.of(new ClientHandlerFactory(clientFactory, signalBundle, 1));
        clientConnection = CachingProvider.of(new ConnectionHandlerFactory(clientFactory, appComponent.gestures, 1));
        configTask = CachingProvider.of(new ExecutorTaskFactory(configSignal, executor, 4));
        PlatformKeyFactory platformKey = new PlatformKeyFactory(executorFactory, this.timedSignal, executor, 1);
        PlatformEventFactory platformEvent = new PlatformEventFactory(1, platformModule);
        HandlerSignalFactory payloadHandler = new HandlerSignalFactory(payloadGate, executor, 3);
        BackgroundTaskFactory backgroundTask = new BackgroundTaskFactory(appComponent.context, appComponent.executorService);
        this.backgroundListener = CachingProvider.of(new ListenerFactory(backgroundTask, executor, 3));
        // The sizes match: seven individuals (loaderCallback, permissionTask, clientBundleHandler,
        // clientConnection, configTask, payloadHandler, backgroundListener) and two collections
        // (platformKey, platformEvent).
        List requestListenerIndividuals = Lists.presized(7);
        List requestListenerCollections = Lists.presized(2);
        requestListenerIndividuals.add(loaderCallback);
        requestListenerIndividuals.add(permissionTask);
        requestListenerIndividuals.add(clientBundleHandler);
        requestListenerIndividuals.add(clientConnection);
        requestListenerIndividuals.add(configTask);
        requestListenerCollections.add(platformKey);
        requestListenerCollections.add(platformEvent);
        requestListenerIndividuals.add(payloadHandler);
        requestListenerIndividuals.add(this.backgroundListener);
        ListPair requestListeners = new ListPair(requestListenerIndividuals, requestListenerCollections);
        // One aggregator instance is shared by networkDispatcher on the sending side and
        // responseHandler on the receiving side.
        ListenerAggregator listenerAggregator = new ListenerAggregator(requestListeners);
        NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkRequests, listenerAggregator);
        // The response chain goes from the parser to the reader to the processor. Separately,
        // responseCache and responseConfig form responseStore. Both the processor and the store
        // reach adLoaderBuilder, the processor directly and the store through responseHandler.
        ResponseParserFactory responseParser = new ResponseParserFactory(appComponent.context, appComponent.timeoutExecutor);
        ResponseReader responseReader = new ResponseReader(responseParser);
        ResponseProcessor responseProcessor = new ResponseProcessor(responseReader, this.signalSet);
        ResponseCacheFactory responseCache = new ResponseCacheFactory(appComponent.context, appComponent.timeoutExecutor);
        // requestConfig and taskConfig are shared defaults, and this is the only place they are
        // used.
        ConfigContextFactory responseConfig = new ConfigContextFactory(appComponent.context, appComponent.advertisingId, appComponent.buildInfo, requestConfig, serverParams, executor, taskConfig, 1);
        ResponseStore responseStore = new ResponseStore(responseCache, responseConfig);
        ResponseHandlerFactory responseHandler = new ResponseHandlerFactory(listenerAggregator, responseStore, this.signalSet, this.languageModule, appComponent.manager, appComponent.versionProvider, this.interceptor, appComponent.context);
        // This gathers the request side into one provider: requestContext, signalSet, renderer
        // setters, the pipeline, loader listeners, executor, configuration, dispatcher,
        // clientHandler and the two response parts. getRequestHandler reads it.
        this.adLoaderBuilder = CachingProvider.of(new AdLoaderBuilderFactory(this.requestContext, this.languageModule, this.signalSet, rendererConfigSetter, rendererPipeline, loaderListenerMap, emptyInstance, requestExecutor, requestConfiguration, networkDispatcher, clientHandler, responseProcessor, responseHandler));
        // The remaining factories fall into four groups by their inputs. The first is
        // executorFactory with timedSignal. The second is platformModule with an integer, given
        // first or second depending on the class. The third is preloadBannerLoader with
        // loaderProvider. The fourth is a signal provider with the background executor.
        executorMediationGate = new MediationGateFactory(executorFactory, this.timedSignal);
        this.platformObserver = new PlatformObserverFactory(platformModule, 0);
        this.loaderHandler = new LoaderHandlerFactory(preloadBannerLoader, this.loaderProvider, 0);
        this.executorHandler = new ExecutorHandlerFactory(executorFactory, this.timedSignal, 1);
        this.platformWindow = new PlatformWindowFactory(0, platformModule);
        this.languageListener = new LanguageListener(languageBinding);
        this.loaderContextHolder = new ContextHolderFactory(preloadBannerLoader, this.loaderProvider, 1);
        this.permissionHandler = CachingProvider.of(new HandlerSignalFactory(permissionSignal, executor, 2));
        this.executorQueueGate = new QueueGateFactory(executorFactory, this.timedSignal);
        // platformUpdate and platformRefresh are the same factory class and differ only in the
        // integer. The same holds for the report, state and observer pairs.
        this.platformUpdate = new PlatformUpdateFactory(platformModule, 0);
        adInfo = new AdInfoFactory(preloadBannerLoader, this.loaderProvider, 1);
        permissionHostListener = CachingProvider.of(new HostListenerFactory(permissionSignal, executor, 3));
        this.executorWorker = new WorkerTaskFactory(executorFactory, this.timedSignal);
        platformView = new PlatformViewFactory(0, platformModule);
        this.platformCallback = new PlatformCallbackFactory(1, platformModule);
        platformState = new PlatformStateFactory(1, platformModule);
        this.platformRefresh = new PlatformUpdateFactory(platformModule, 1);
        this.platformReport = new PlatformReportFactory(platformModule, 1);
        bannerLoader = CachingProvider.of(new BannerLoaderFactory(preloadBannerLoader, this.loaderProvider, 0));
        this.loaderConfig = CachingProvider.of(new ConfigProvider(loader, 2));
        this.permissionProvider = CachingProvider.of(new BoundProviderFactory(permissionSignal, executor, 2));
        this.configJob = CachingProvider.of(new SignalJobFactory(configSignal, executor, 5));
        this.executorNetworkGate = new NetworkGateFactory(executorFactory, this.timedSignal);
        this.platformExposure = new PlatformExposureFactory(0, platformModule);
        platformStatusReport = new PlatformReportFactory(platformModule, 0);
        transactionProvider = CachingProvider.of(new BoundProviderFactory(transactionSignal, executor, 4));
        PayloadGateFactory executorPayloadGate = new PayloadGateFactory(executorFactory, this.timedSignal);
        PlatformObserverFactory platformObserverAlt = new PlatformObserverFactory(platformModule, 1);
        // The sizes are 0 and 2: both entries, executorPayloadGate and platformObserverAlt, are
        // added as collections.
        List listenerSetIndividuals = Lists.presized(0);
        List listenerSetCollections = Lists.presized(2);
        listenerSetCollections.add(executorPayloadGate);
        listenerSetCollections.add(platformObserverAlt);
        ListPair listenerSetSources = new ListPair(listenerSetIndividuals, listenerSetCollections);
        listenerSet = CachingProvider.of(new ListenerSetFactory(listenerSetSources, 0));
        platformInitialState = new PlatformStateFactory(0, platformModule);
        emptyListener = new EmptyListenerFactory();
        platformSetter = new SetterFactory(7, platformModule);
        platformAdapter = new PlatformAdapterFactory(platformModule);
        platformClick = new PlatformClickFactory(1, platformModule);
        payloadTask = new TaskFactory(payloadGate, executor, 6);
        indexedListener = new IndexedListenerFactory(1);
        PlatformComponentFactory platformComponent = new PlatformComponentFactory(2, platformModule);
        // This pair has no individuals and one collection, platformComponent, and it backs
        // componentSetter.
        List componentIndividuals = Lists.presized(0);
        List componentCollections = Lists.presized(1);
        componentCollections.add(platformComponent);
        ListPair componentSources = new ListPair(componentIndividuals, componentCollections);
        componentSetter = CachingProvider.of(new SetterFactory(3, componentSources));
    }

    // Builds the providers the constructor depends on.
    public final void initDependencies(ProcessModule processModuleInput, AppUtils appUtils, ExecutorFactory executorFactory,
                                       PlatformModule platformModule, SetupLanguageBinding languageBinding, TimeSource timeSource,
                                       PermissionChecker permissionCheckerInput, ConfigReader configReader) {
        // languageModule is built first because almost every factory below takes it, directly or
        // through languageExecutor.
        this.languageModule = new LanguageModule(languageBinding);
        AppComponent base = this.appComponent;
        this.interceptor = CachingProvider.of(new InterceptorFactory(base.versionProvider, 3));
        this.languageExecutor = CachingProvider.of(new MapProvider(languageModule, 6));
        ThreadProvider mainThread = ThreadProviders.mainThread;
        // This reads base.requestQueue, the AppComponent's queue. The requestQueue field of this
        // class is assigned a few steps later.
        this.configContext = CachingProvider.of(new ConfigContextFactory(base.context, base.requestQueue, base.packageInfo, languageModule, languageExecutor, mainThread, base.keystore, 0));
        ExecutorProvider executor = SharedExecutors.background;
        this.requestContext = new RequestContext(base.applicationInstance, base.context, base.manager, languageModule, mainThread, interceptor, configContext);
        appContextHolder = new AppContextHolder(base.context);
        // clock has to exist before requestQueue, which takes it as its last argument.
        clock = CachingProvider.of(AppUtils.clockSource);
        this.requestQueue = CachingProvider.of(new RequestQueueFactory(base.context, appContextHolder, base.manager, RequestDefaults.requestSettings, clock));
        this.signalsAdapter = CachingProvider.of(AppUtils.signalsAdapter);
        this.rendererAdapter = CachingProvider.of(RendererDefaults.adapter);
        int mapDefaultSize = ServiceMap.defaultSize;
        // The adapter map is keyed by AdapterType, not by strings. Its two entries are the signals
        // adapter and the renderer adapter.
        ServiceMapBuilder adapterBuilder = new ServiceMapBuilder(2);
        adapterBuilder.put(AdapterType.SIGNALS, this.signalsAdapter);
        adapterBuilder.put(AdapterType.RENDERER, this.rendererAdapter);
        ServiceMap adapters = adapterBuilder.build();
        AdapterRegistryFactory adapterRegistryFactory = new AdapterRegistryFactory(this.requestQueue, adapters);
        // Unlike the other ExecutorTaskFactory calls, which take (source, timeoutExecutor, int),
        // this one takes the executor first and the registry factory second.
        adapterRegistry = CachingProvider.of(new ExecutorTaskFactory(executor, adapterRegistryFactory, 3));
        int setDefaultSize = ListPair.defaultSize;
        // The sizes are 2 and 0, matching deviceSource and appSource added as individuals.
        List sourceIndividuals = Lists.presized(2);
        List sourceCollections = Lists.presized(0);
        sourceIndividuals.add(SharedSources.deviceSource);
        sourceIndividuals.add(Lists.appSource);
        ListPair sources = new ListPair(sourceIndividuals, sourceCollections);
        workerTask = CachingProvider.of(new WorkerTaskFactory(this.configContext, sources, base.appContext, 2));
        indexedTask = CachingProvider.of(new IndexedTaskFactory(workerTask, executor, 3));
        // timedSignal has to come before scheduledSignal and querySignal here. It also comes
        // before the constructor's executorFactory-based factories, which all take it.
        this.timedSignal = CachingProvider.of(new TimedSignalFactory(base.zone, base.applicationInstance, 3));
        this.scheduledSignal = new ScheduledSignalFactory(executorFactory, this.timedSignal);
        timer = CachingProvider.of(AppUtils.timerSource);
        // The server time chain runs from serverTime to serverClock, which takes globalState, to
        // serverOffset, which takes base.clock, then to serverSignalFactory, which takes timer.
        // serverClock is kept as a field because RequestTransaction uses it in the constructor.
        ServerTimeFactory serverTime = new ServerTimeFactory(base.context);
        serverClock = new ServerClockFactory(serverTime, base.globalState);
        ServerOffsetFactory serverOffset = new ServerOffsetFactory(serverClock, base.clock);
        ServerSignalFactory serverSignalFactory = new ServerSignalFactory(timer, serverOffset);
        serverSignal = CachingProvider.of(new SignalTaskFactory(serverSignalFactory, executor, 6));
        // The sizes are 2 and 2. indexedTask is added here and serverSignal is passed to
        // addAndBuild with signalIndividuals, while adapterRegistry and scheduledSignal are the
        // two collections.
        List signalIndividuals = Lists.presized(2);
        List signalCollections = Lists.presized(2);
        signalCollections.add(adapterRegistry);
        signalIndividuals.add(indexedTask);
        signalCollections.add(this.scheduledSignal);
        ListPair signals = SetFactories.addAndBuild(signalIndividuals, serverSignal, signalIndividuals, signalCollections);
        SignalSetHolder signalSetHolder = new SignalSetHolder(signals);
        // signalSet is used widely: signalHandler later in this method, and requestConfiguration,
        // the adapter renderers, rendererPipeline, responseProcessor, responseHandler and
        // adLoaderBuilder in the constructor.
        this.signalSet = CachingProvider.of(new ScheduledSignalFactory(executor, base.timeoutExecutor, signalSetHolder, 2));
        this.measurementNpaSetter = new CallbackSetter(base.hostEnvironment, 1);
        this.inspectorServerDataSetter = new InspectorSetter(base.appSettings, 0);
        // These two string-keyed entries become the first map passed to RendererConfigSetter.
        ServiceMapBuilder serviceBuilder = new ServiceMapBuilder(2);
        serviceBuilder.put("setAppMeasurementNPA", this.measurementNpaSetter);
        serviceBuilder.put("setInspectorServerData", this.inspectorServerDataSetter);
        this.serviceMap = serviceBuilder.build();
        // contextHolder must be built before cookieSetter, contextWrapper, contextWrapperProvider,
        // signalHandler and contextSource, since each of them takes it.
        this.contextHolder = CachingProvider.of(new ContextHolderFactory(languageBinding, base.context, 3));
        cookieSetter = new SetterFactory(0, this.contextHolder);
        renderInBrowserSetter = new SettingSetter(base.flags, 0);
        contentUrlOptedOutSetting = CachingProvider.of(new CallbackSetter(base.clock, 0));
        contentVerticalOptedOutSetting = new ConsentSetter(base.clock, 1);
        measurementConsentSetter = new ViewSetter(base.context, 0);
        inspectorGestureSetter = new MapProvider(base.appSettings, 1);
        testModeSetter = new ConfigProvider(base.appSettings, 1);
        privacyConsentSetter = SingleCachingProvider.of(ConsentDefaults.privacyConsentSetter);
        topicsInvoker = new TopicsInvoker(base.context);
        topicsObservationSetter = new ObservationSetter(topicsInvoker, 1);
        // The builder is sized 9 to match the nine puts below. The string keys are kept exactly as
        // they are registered.
        ServiceMapBuilder setterBuilder = new ServiceMapBuilder(9);
        setterBuilder.put("setCookie", cookieSetter);
        setterBuilder.put("setRenderInBrowser", renderInBrowserSetter);
        setterBuilder.put("contentUrlOptedOutSetting", contentUrlOptedOutSetting);
        setterBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptedOutSetting);
        setterBuilder.put("setAppMeasurementConsentConfig", measurementConsentSetter);
        setterBuilder.put("setInspectorGesture", inspectorGestureSetter);
        setterBuilder.put("setTestMode", testModeSetter);
        setterBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSetter);
        setterBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsObservationSetter);
        ServiceMap setters = setterBuilder.build();
        // RendererConfigSetter receives both maps, the two-entry serviceMap first and the
        // nine-entry setters map second.
        rendererConfigSetter = new RendererConfigSetter(this.serviceMap, setters);
        adSettings = new AdSettings(base.jsEngine, base.jsonParser, base.handler);
        // clientHandler has to exist before timeSourceProvider, which takes it together with
        // adSettings.
        clientHandler = CachingProvider.of(new ClientHandlerFactory(languageBinding, this.languageExecutor, 2));
        timeSourceProvider = CachingProvider.of(new TimeSourceFactory(timeSource, base.appContext, adSettings, clientHandler, base.options, 1));
        packageListener = CachingProvider.of(new ListenerFactory(base.context, base.packageInfo, 5));
        placement = new PlacementBuilder(appUtils, packageListener, 2);
        // The constructor's PermissionChecker goes through ofNullable, the same call the
        // constructor makes with a literal null, so a null argument gets that same handling.
        this.permissionChecker = InstanceProvider.ofNullable(permissionCheckerInput);
        // permissionSignal backs several providers built in the constructor:
        // permissionExecutorListener, permissionTask, permissionHandler, permissionHostListener
        // and permissionProvider.
        permissionSignal = CachingProvider.of(new WrappedSignalFactory(this.requestQueue, this.permissionChecker, 4));
        permissionListener = CachingProvider.of(new ListenerFactory(permissionSignal, executor, 1));
        // configSignal reads base.requestQueue, not this.requestQueue. configHandler here, and
        // configTask and configJob in the constructor, all wrap it.
        configSignal = CachingProvider.of(new TimedSignalFactory(this.configContext, base.requestQueue, 2));
        configHandler = CachingProvider.of(new HandlerFactory(configSignal, executor, 3));
        querySignal = new QuerySignalFactory(this.timedSignal);
        platformSignal = new PlatformSignalFactory(1, platformModule);
        payloadGate = CachingProvider.of(new PayloadGateFactory(base.appSettings, this.languageModule, this.languageExecutor, 2));
        payloadListener = new ListenerFactory(payloadGate, executor, 2);
        contextWrapper = new ContextWrapperFactory(this.contextHolder);
        this.contextWrapperProvider = CachingProvider.of(new BoundProviderFactory(this.contextHolder, contextWrapper, 3));
        signalHandler = CachingProvider.of(new HandlerSignalFactory(this.signalSet, this.contextHolder, 4));
        LocaleSignalSource localeSource = new LocaleSignalSource(base.connectivity, this.languageModule, base.context, base.extras);
        this.localeSignal = new OrderedSignalFactory(localeSource, base.timeoutExecutor, 4);
        // networkModule is built from the processModule argument and is later passed to
        // RendererMapFactory as well.
        this.networkModule = new NetworkModule(processModuleInput);
        this.networkInterceptor = new NetworkInterceptor(this.networkModule, 2);
        // The sizes are 1 and 1: the main-thread provider is the single individual and
        // networkInterceptor the single collection.
        List interceptorIndividuals = Lists.presized(1);
        List interceptorCollections = Lists.presized(1);
        interceptorCollections.add(this.networkInterceptor);
        interceptorIndividuals.add(mainThread);
        this.networkInterceptors = new ListPair(interceptorIndividuals, interceptorCollections);
        OptionsSignalSource optionsSource = new OptionsSignalSource(base.context, this.networkInterceptors);
        // This is the same value as base.timeoutExecutor, which the last three signal sources in
        // this method read directly.
        Provider timeoutExecutor = base.timeoutExecutor;
        // Each signal built from here to the end pairs a source with timeoutExecutor and an
        // integer. These fields fill the first eighteen slots of the constructor's signalBuilder,
        // plus its setterSignal collection.
        optionsSignal = new HandlerFactory(optionsSource, timeoutExecutor, 5);
        QuerySignalSource querySource = new QuerySignalSource(base.scheduler, base.webViewProvider, base.displayMetrics);
        querySignalTask = new ExecutorTaskFactory(querySource, timeoutExecutor, 9);
        ContextSignalSource contextSource = new ContextSignalSource(this.contextHolder);
        this.contextSignal = new HostListenerFactory(contextSource, timeoutExecutor, 4);
        HardwareSignalSource hardwareSource = new HardwareSignalSource(base.context);
        this.hardwareSignal = new ListenerFactory(hardwareSource, timeoutExecutor, 4);
        OrientationSignalSource orientationSource = new OrientationSignalSource(base.context);
        orientationSignal = new GatedSignalFactory(orientationSource, timeoutExecutor, 4);
        PreferenceSignalSource preferenceSource = new PreferenceSignalSource(base.context, base.manager, base.globalConfig);
        preferenceSignal = new IndexedTaskFactory(preferenceSource, timeoutExecutor, 5);
        // connectivitySignal and environmentSignal wrap AppComponent values directly, with no
        // separate source object in between.
        connectivitySignal = new TaskFactory(base.connectivity, timeoutExecutor, 9);
        GraphicsSignalSource graphicsSource = new GraphicsSignalSource(base.context);
        graphicsSignal = new HandlerSignalFactory(graphicsSource, timeoutExecutor, 6);
        environmentSignal = new IndexedTaskFactory(base.environment, timeoutExecutor, 4);
        ConfigProvider executorConfig = new ConfigProvider(executor, 4);
        executorSignal = new OrderedSignalFactory(executorConfig, timeoutExecutor, 5);
        MemorySignalSource memorySource = new MemorySignalSource(base.executorService, base.context);
        memorySignal = new GatedSignalFactory(memorySource, timeoutExecutor, 5);
        InterceptorFactory executorInterceptor = new InterceptorFactory(executor, 2);
        interceptorSignal = new ExecutorListenerFactory(executorInterceptor, timeoutExecutor, 4);
        GeneralSignalSource generalSource = new GeneralSignalSource(base.flags);
        generalSignal = new ExecutorTaskFactory(generalSource, timeoutExecutor, 10);
        ExtraSignalSource extraSource = new ExtraSignalSource(base.extras);
        extraSignal = new HandlerFactory(extraSource, timeoutExecutor, 4);
        UserSignalSource userSource = new UserSignalSource(base.context);
        userSignal = new WrappedSignalFactory(userSource, timeoutExecutor, 6);
        // configReader is wrapped the same way as the permission checker, through ofNullable.
        InstanceProvider configReaderInstance = InstanceProvider.ofNullable(configReader);
        UserConfigSignalSource userConfigSource = new UserConfigSignalSource(configReaderInstance);
        userConfigSignal = new WrappedSignalFactory(userConfigSource, base.timeoutExecutor, 5);
        CapabilitySignalSource capabilitySource = new CapabilitySignalSource(base.uiExecutor, this.languageModule, mainThread);
        capabilitySignal = new HandlerSignalFactory(capabilitySource, base.timeoutExecutor, 5);
        SetterFactory executorSetter = new SetterFactory(5, executor);
        setterSignal = new TaskFactory(executorSetter, base.timeoutExecutor, 8);
    }

    /**
     * This casts whatever adLoaderBuilder yields. If the provider returned some other type, the
     * cast would throw ClassCastException.
     */
    @Override
    public final RequestHandler getRequestHandler() {
        return (RequestHandler) adLoaderBuilder.get();
    }

    /**
     * This returns the registry that the rendererRegistry provider yields, which was built from
     * the five-individual, two-collection listener pair.
     */
    @Override
    public final RendererRegistry getRendererRegistry() {
        return (RendererRegistry) rendererRegistry.get();
    }

    /**
     * A new RequestBuilder is created on every call. It receives the shared appComponent and self
     * along with the three specs from the caller.
     */
    @Override
    public final RequestBuilder createRequestOptions(RequestSpec requestSpec, ClientSpec clientSpec, SourceSpec sourceSpec) {
        return new RequestBuilder(appComponent, self, requestSpec, clientSpec, sourceSpec);
    }

    /**
     * This mirrors createRequestOptions, but it builds a SessionBuilder and takes ProxyOptions in
     * place of SourceSpec.
     */
    @Override
    public final SessionBuilder createSessionOptions(RequestSpec requestSpec, ClientSpec clientSpec, ProxyOptions proxyOptions) {
        return new SessionBuilder(appComponent, self, requestSpec, clientSpec, proxyOptions);
    }
}
