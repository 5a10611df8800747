/*
 * Builds and holds the dependency graph for the ads code. The constructor turns the injected ads
 * module, plugin module, backup helper, activity helper and utilities into providers, most of them
 * wrapped by SingletonProvider. Each provider is built from providers assigned earlier in the
 * constructor. The overridden accessors cast and return values from those providers, while the
 * subcomponent methods create a new component object that receives this component. Static getters
 * expose selected fields to code outside the class, and every field is final, so the graph does
 * not change after construction.
 */
package app.ads;

import app.backup.SessionBackupHelper;
import app.base.ComponentConfig;
import app.billing.BillingFactories;
import app.billing.LazyFactory;
import app.engine.EngineFactories;
import app.flags.DefaultFlags;
import app.flags.DefaultFlagsHolder;
import app.flags.FlagSourceFactory;
import app.present.PresenterComponent;
import app.render.RenderComponent;
import app.storage.StorageFactory;
import app.timing.TimeSource;
import app.tracking.Tracker;
import app.tracking.TrackerFactory;
import app.tracking.TrackingFactory;
import app.tracking.TrackingManagerFactory;
import app.tracking.TrackingModuleFactory;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implements the AdsComponent accessors. The provider fields are public and final, and several of
 * them are also exposed through the static getters below.
 */
public final class AppComponent extends AdsComponent {
    /**
     * Refers to this component and is passed to each subcomponent constructor in the factory
     * methods below.
     */
    public final AppComponent self = this;
    public final AdsModule module;
    /**
     * Supplies the Executor returned by executor(), and is also handed to the aggregate and loader
     * bindings.
     */
    public final ValueProvider executorProvider;
    public final ValueProvider executorSourceProvider;
    /**
     * Derived from executorSourceProvider. Feeds scheduledExecutor(), scheduledTimer(), the
     * scheduled task and timer factories, and the aggregate and tracking-manager bindings.
     */
    public final ValueProvider scheduledExecutorProvider;
    public final ValueProvider activityHelperProvider;
    /**
     * Built from a TrackingFactory over the injected AppUtils. Its value is cast to TimeSource in
     * scheduledTimer(), and it also feeds the timed, timed-source, timed-reader and time-dependent
     * providers.
     */
    public final ValueProvider timeSourceProvider;
    /**
     * Left unwrapped, so each get() reads the Context from the module again. Many of the bindings
     * built here take it as an argument.
     */
    public final ContextProvider contextProvider;
    public final ValueProvider sharedProvider;
    public final ValueProvider linkedContextProvider;
    public final ModuleInfoFactory moduleInfoFactory;
    public final ValueProvider moduleLinkedProvider;
    public final ValueProvider baseLinkedProvider;
    public final ValueProvider moduleSwitchProvider;
    public final ValueProvider moduleOptionProvider;
    public final ValueProvider optionProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider linkedStateProvider;
    public final ValueProvider enginePrimaryProvider;
    public final ValueProvider combinedProvider;
    public final ValueProvider configStoreProvider;
    public final ValueProvider aggregateProvider;
    public final ValueProvider activityFactoryProvider;
    public final ValueProvider baseSelectorProvider;
    public final ValueProvider contextInfoProvider;
    public final ValueProvider contextSelectorProvider;
    public final ValueProvider contextFactoryProvider;
    public final ValueProvider aggregateLinkedProvider;
    public final ValueProvider queueProvider;
    public final ContextValueFactory contextValueFactory;
    public final ValueProvider coordinatorProvider;
    public final ValueProvider configLinkedProvider;
    public final ValueProvider stateMonitorProvider;
    public final ValueProvider managerProvider;
    /**
     * Holds this component so that bindings such as the tracking manager and ComponentFactory can
     * receive it like any other provider.
     */
    public final InstanceHolder componentInstance;
    public final ValueProvider trackingFactoryProvider;
    public final ValueProvider moduleBoundProvider;
    public final ModuleOptionFactory pluginModuleOptionFactory;
    public final ValueProvider contextLinkedProvider;
    public final ValueProvider optionsStoreProvider;
    public final ValueProvider composedProvider;
    public final ValueProvider wrappingProvider;
    public final ValueProvider loaderProvider;
    public final ValueProvider loadCoordinatorProvider;
    public final ValueProvider trackingManagerProvider;
    public final ValueProvider trackerProvider;
    public final ValueProvider adEngineProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider trackingModuleProvider;
    public final TrackingValueFactory trackingValueFactory;
    public final ValueProvider timedProvider;
    public final TrackingBridgeFactory trackingBridgeFactory;
    public final ValueProvider globalProvider;
    public final ValueProvider timedSourceProvider;
    public final ValueProvider appUtilsProvider;
    public final ValueProvider timedReaderProvider;
    public final ValueProvider timeDependentProvider;
    public final ValueProvider lazyValueProvider;
    public final ValueProvider moduleFlagProvider;
    public final ContextHelperFactory contextHelperFactory;
    public final ValueProvider extraFactoryProvider;
    public final ModuleFlagFactory pluginFlagFactory;
    public final ValueProvider moduleStateProvider;
    public final ComponentFactory componentFactory;
    public final ContextConfigFactory contextConfigFactory;
    public final ValueProvider engineSecondaryProvider;
    public final NestedComponentFactory nestedComponentFactory;
    public final ScopedComponentFactory scopedComponentFactory;
    public final PluginOptionFactory pluginOptionsFactory;
    public final ValueProvider backupProvider;
    public final PluginSettingsFactory pluginSettingsFactory;
    public final ScheduledTimerFactory scheduledTimerFactory;
    public final ValueProvider alternateProvider;
    public final ValueProvider appUtilsSecondaryProvider;
    public final ValueProvider contextExtraProvider;
    public final ValueProvider fallbackFactoryProvider;
    public final ValueProvider secondaryStorageProvider;

    // Wires the binding graph; most bindings are cached as singletons.
    public AppComponent(AdsModule module, PluginModule plugin, SessionBackupHelper sessionBackupHelper, ActivityHelper activityHelper, AppUtils appUtils) {
        this.module = module;
        this.executorProvider = SingletonProvider.wrap(CoreFactories.EXECUTOR);
        this.executorSourceProvider = SingletonProvider.wrap(LazyFactory.EXECUTOR_SOURCE);
        // The scheduled executor takes executorSourceProvider, so that field has to be assigned
        // first. Java rejects reading a blank final field through this before it is assigned,
        // which keeps this ordering in the constructor.
        this.scheduledExecutorProvider = SingletonProvider.wrap(new DependentFactory(this.executorSourceProvider, 5));
        this.activityHelperProvider = SingletonProvider.wrap(ActivityHelper.INSTANCE_FACTORY);
        this.timeSourceProvider = SingletonProvider.wrap(new TrackingFactory(3, appUtils));
        // Created before the many bindings that take the context, together with the wrapper
        // factory that is built over it.
        this.contextProvider = new ContextProvider(module);
        // Like the other local factories in this constructor, this one is not kept in a field. It
        // is reachable only through the providers it is passed to, here the linked-context and
        // manager bindings.
        ContextWrapperFactory contextWrapperFactory = new ContextWrapperFactory(this.contextProvider);
        this.sharedProvider = SingletonProvider.wrap(SharedFactories.SHARED);
        this.linkedContextProvider = SingletonProvider.wrap(new LinkedFactory(contextWrapperFactory, this.sharedProvider, 2));
        this.moduleInfoFactory = new ModuleInfoFactory(module);
        this.moduleLinkedProvider = SingletonProvider.wrap(new ModuleLinkedFactory(module, this.linkedContextProvider, 0));
        // This single BASE_FACTORY reference is reused by the base-linked, combined, aggregate,
        // selector, queue, state-monitor, context-linked and load-coordinator bindings.
        BaseFactory baseFactory = CommonFactories.BASE_FACTORY;
        this.baseLinkedProvider = SingletonProvider.wrap(new BaseLinkedFactory(baseFactory, 2));
        ModuleSourceFactory moduleSourceFactory = new ModuleSourceFactory(module);
        this.moduleSwitchProvider = SingletonProvider.wrap(new ModuleSwitchFactory(0, module));
        // The same ModuleOptionFactory class is later created again with the plugin module for
        // pluginModuleOptionFactory. The ads-module instance built here is the one cached in
        // moduleOptionProvider.
        this.moduleOptionProvider = SingletonProvider.wrap(new ModuleOptionFactory(0, module));
        // This is the one binding wrapped by OnceProvider rather than SingletonProvider. It reads
        // moduleOptionProvider and is shared by the state, options-store, composed and loader
        // bindings.
        this.optionProvider = OnceProvider.wrap(new OptionFactory(this.moduleOptionProvider, 0));
        FlagSourceFactory flagSourceFactory = new FlagSourceFactory(this.contextProvider, this.moduleInfoFactory);
        DefaultFlags defaultFlags = DefaultFlagsHolder.INSTANCE;
        // State combines options, the flag source, the default flags holder and the context. The
        // next line pairs it with moduleSwitchProvider to form linkedStateProvider.
        this.stateProvider = SingletonProvider.wrap(new StateFactory(this.optionProvider, flagSourceFactory, defaultFlags, this.contextProvider));
        this.linkedStateProvider = SingletonProvider.wrap(new LinkedFactory(this.moduleSwitchProvider, this.stateProvider, 5));
        this.enginePrimaryProvider = SingletonProvider.wrap(EngineFactories.PRIMARY);
        this.combinedProvider = SingletonProvider.wrap(new CombinedFactory(this.enginePrimaryProvider, baseFactory, 0));
        int defaultSize = ProviderSet.DEFAULT_SIZE;
        List emptyList = SharedFactories.newList(0);
        List singleList = SharedFactories.newList(1);
        // Builds a provider set from lists made by SharedFactories.newList(0) and newList(1) plus
        // the combined engine provider. It reaches the graph only through providerSetFactory,
        // which goes into the aggregate binding.
        ProviderSet providerSet = ProviderSets.build(singleList, this.combinedProvider, emptyList, singleList);
        ProviderSetFactory providerSetFactory = new ProviderSetFactory(providerSet);
        BillingOptionFactory billingOptionFactory = BillingFactories.OPTIONS;
        TaskConfigFactory taskConfigFactory = CoreFactories.TASK_CONFIG;
        this.configStoreProvider = SingletonProvider.wrap(new ConfigStoreFactory(this.contextProvider, this.moduleInfoFactory, this.sharedProvider, billingOptionFactory, taskConfigFactory, 2));
        // The aggregate draws on the executors, context, module source, linked state, config store
        // and provider set, so it is assigned after all of them. The aggregate-linked and manager
        // bindings consume it later.
        this.aggregateProvider = SingletonProvider.wrap(new AggregateFactory(this.executorProvider, this.contextProvider, moduleSourceFactory, baseFactory, this.linkedContextProvider, this.scheduledExecutorProvider, this.linkedStateProvider, this.moduleInfoFactory, providerSetFactory, this.configStoreProvider, 1));
        this.activityFactoryProvider = SingletonProvider.wrap(new ActivityFactory(2, activityHelper));
        this.baseSelectorProvider = SingletonProvider.wrap(new SelectorFactory(baseFactory, 4));
        this.contextInfoProvider = SingletonProvider.wrap(new ContextInfoFactory(this.contextProvider, this.moduleInfoFactory, 6));
        this.contextSelectorProvider = SingletonProvider.wrap(new SelectorFactory(this.contextProvider, 5));
        this.contextFactoryProvider = SingletonProvider.wrap(new ContextFactory(this.contextProvider, 0));
        this.aggregateLinkedProvider = SingletonProvider.wrap(new LinkedFactory(this.aggregateProvider, this.sharedProvider, 7));
        QueueConfigFactory queueConfigFactory = CoreFactories.QUEUE_CONFIG;
        this.queueProvider = SingletonProvider.wrap(new QueueFactory(this.contextProvider, moduleSourceFactory, this.contextInfoProvider, queueConfigFactory, baseFactory, 2));
        this.contextValueFactory = new ContextValueFactory(this.contextProvider);
        // Combines context info, both context selectors, the aggregate-linked binding and the
        // queue. coordinator() returns this cached value.
        this.coordinatorProvider = SingletonProvider.wrap(new CoordinatorFactory(this.contextInfoProvider, this.contextSelectorProvider, this.contextFactoryProvider, this.contextProvider, this.moduleInfoFactory, this.aggregateLinkedProvider, this.queueProvider, this.contextValueFactory));
        ModuleExtrasFactory moduleExtrasFactory = new ModuleExtrasFactory(module);
        this.configLinkedProvider = SingletonProvider.wrap(new ConfigLinkedFactory(this.contextProvider, this.configStoreProvider, this.moduleInfoFactory, 1));
        this.stateMonitorProvider = SingletonProvider.wrap(new PairFactory(this.stateProvider, baseFactory, 1));
        // Takes fourteen inputs, the most of any binding here. It therefore comes after the
        // coordinator, config-linked and state-monitor bindings it needs.
        this.managerProvider = SingletonProvider.wrap(new ManagerFactory(this.contextProvider, this.moduleInfoFactory, this.linkedContextProvider, this.moduleLinkedProvider, this.baseLinkedProvider, this.aggregateProvider, this.activityFactoryProvider, this.baseSelectorProvider, this.coordinatorProvider, moduleExtrasFactory, this.configStoreProvider, contextWrapperFactory, this.configLinkedProvider, this.stateMonitorProvider));
        // Wraps this component while the constructor is still running. It must precede
        // trackingManagerProvider and componentFactory, which both take it.
        this.componentInstance = InstanceHolder.of(this);
        this.trackingFactoryProvider = SingletonProvider.wrap(new TrackingFactory(1, module));
        this.moduleBoundProvider = SingletonProvider.wrap(new ModuleBoundFactory(module, this.trackingFactoryProvider, 0));
        // Plugin-module factories (module option, module flag, plugin option and plugin settings)
        // are created with the plugin argument rather than the ads module.
        this.pluginModuleOptionFactory = new ModuleOptionFactory(1, plugin);
        this.contextLinkedProvider = SingletonProvider.wrap(new LinkedFactory(this.contextProvider, baseFactory, 8));
        this.optionsStoreProvider = SingletonProvider.wrap(new OptionsStoreFactory(this.contextProvider, this.optionProvider, this.configStoreProvider));
        this.composedProvider = SingletonProvider.wrap(new ComposedFactory(this.contextProvider, this.contextLinkedProvider, this.optionProvider, this.stateMonitorProvider, 2));
        this.wrappingProvider = SingletonProvider.wrap(new WrappingFactory(this.moduleBoundProvider, 2));
        // The loader needs the module-bound, options-store, composed and wrapping bindings, which
        // is why those are built just above it. loadCoordinatorProvider wraps it next.
        this.loaderProvider = SingletonProvider.wrap(new LoaderFactory(this.contextProvider, this.executorProvider, this.moduleBoundProvider, this.moduleInfoFactory, this.pluginModuleOptionFactory, this.contextLinkedProvider, this.optionsStoreProvider, this.stateMonitorProvider, this.composedProvider, this.wrappingProvider));
        this.loadCoordinatorProvider = SingletonProvider.wrap(new LoadCoordinatorFactory(this.loaderProvider, baseFactory, 0));
        ScheduledTaskFactory scheduledTaskFactory = new ScheduledTaskFactory(this.scheduledExecutorProvider);
        // Receives componentInstance rather than this, along with the scheduled executor, state,
        // options store and wrapping binding.
        this.trackingManagerProvider = SingletonProvider.wrap(new TrackingManagerFactory(this.componentInstance, this.contextProvider, this.moduleBoundProvider, this.loadCoordinatorProvider, this.scheduledExecutorProvider, this.stateProvider, this.optionsStoreProvider, this.moduleInfoFactory, scheduledTaskFactory, this.wrappingProvider));
        this.trackerProvider = SingletonProvider.wrap(new TrackerFactory(this.stateProvider));
        this.adEngineProvider = SingletonProvider.wrap(PreloadBannerLoader.AD_ENGINE);
        // Two StorageFactory bindings over the same context differ only by their integer argument,
        // and each is cached separately.
        this.storageProvider = SingletonProvider.wrap(new StorageFactory(this.contextProvider, 0));
        this.trackingModuleProvider = SingletonProvider.wrap(new TrackingModuleFactory(1, module));
        this.trackingValueFactory = new TrackingValueFactory(this.trackingModuleProvider);
        this.timedProvider = SingletonProvider.wrap(new TimedFactory(this.timeSourceProvider, 3));
        this.trackingBridgeFactory = new TrackingBridgeFactory(this.trackingModuleProvider);
        this.globalProvider = SingletonProvider.wrap(GlobalFactories.DEFAULT);
        ContextSourceFactory contextSourceFactory = new ContextSourceFactory(this.contextProvider);
        this.timedSourceProvider = SingletonProvider.wrap(new TimedSourceFactory(contextSourceFactory, this.timeSourceProvider, 5));
        this.appUtilsProvider = SingletonProvider.wrap(AppUtils.factoryFive);
        ContextReaderFactory contextReaderFactory = new ContextReaderFactory(this.contextProvider);
        this.timedReaderProvider = SingletonProvider.wrap(new PairFactory(contextReaderFactory, this.timeSourceProvider, 3));
        this.timeDependentProvider = SingletonProvider.wrap(new DependentFactory(this.timeSourceProvider, 4));
        this.lazyValueProvider = SingletonProvider.wrap(LazyFactory.LAZY_VALUE);
        this.moduleFlagProvider = SingletonProvider.wrap(new ModuleFlagFactory(0, module));
        this.contextHelperFactory = new ContextHelperFactory(this.contextProvider);
        this.extraFactoryProvider = SingletonProvider.wrap(CommonFactories.EXTRA_FACTORY);
        this.pluginFlagFactory = new ModuleFlagFactory(1, plugin);
        this.moduleStateProvider = SingletonProvider.wrap(new ModuleStateFactory(module, this.linkedContextProvider));
        this.componentFactory = new ComponentFactory(this.componentInstance);
        this.contextConfigFactory = new ContextConfigFactory(this.contextProvider, this.configStoreProvider);
        this.engineSecondaryProvider = SingletonProvider.wrap(EngineFactories.SECONDARY);
        // The nested and scoped component factories receive this component directly rather than
        // through componentInstance.
        this.nestedComponentFactory = new NestedComponentFactory(this);
        this.scopedComponentFactory = new ScopedComponentFactory(this);
        this.pluginOptionsFactory = new PluginOptionFactory(0, plugin);
        // The injected SessionBackupHelper is used only by this backup binding.
        this.backupProvider = SingletonProvider.wrap(new BackupFactory(sessionBackupHelper, this.contextProvider, this.moduleInfoFactory, this.configStoreProvider));
        this.pluginSettingsFactory = new PluginSettingsFactory(0, plugin);
        // Built from the same two providers that scheduledTimer() reads directly.
        this.scheduledTimerFactory = new ScheduledTimerFactory(this.scheduledExecutorProvider, this.timeSourceProvider);
        this.alternateProvider = SingletonProvider.wrap(SharedFactories.ALTERNATE);
        this.appUtilsSecondaryProvider = SingletonProvider.wrap(AppUtils.factorySeven);
        this.contextExtraProvider = SingletonProvider.wrap(new ContextExtraFactory(this.contextProvider, 0));
        this.fallbackFactoryProvider = SingletonProvider.wrap(CommonFactories.FALLBACK_FACTORY);
        this.secondaryStorageProvider = SingletonProvider.wrap(new StorageFactory(this.contextProvider, 5));
    }

    /**
     * The static getters return the provider or factory fields as they are, so outside callers can
     * reach them without going through the instance accessors. They add no caching of their own.
     */
    public static ScheduledTimerFactory getScheduledTimerFactory(AppComponent component) {
        return component.scheduledTimerFactory;
    }

    public static ValueProvider getScheduledExecutorProvider(AppComponent component) {
        return component.scheduledExecutorProvider;
    }

    public static ValueProvider getActivityFactoryProvider(AppComponent component) {
        return component.activityFactoryProvider;
    }

    public static ComponentFactory getComponentFactory(AppComponent component) {
        return component.componentFactory;
    }

    public static ValueProvider getModuleSwitchProvider(AppComponent component) {
        return component.moduleSwitchProvider;
    }

    public static ModuleInfoFactory getModuleInfoFactory(AppComponent component) {
        return component.moduleInfoFactory;
    }

    public static ValueProvider getModuleFlagProvider(AppComponent component) {
        return component.moduleFlagProvider;
    }

    public static ValueProvider getBaseLinkedProvider(AppComponent component) {
        return component.baseLinkedProvider;
    }

    public static TrackingValueFactory getTrackingValueFactory(AppComponent component) {
        return component.trackingValueFactory;
    }

    public static ValueProvider getOptionsStoreProvider(AppComponent component) {
        return component.optionsStoreProvider;
    }

    public static ValueProvider getEnginePrimaryProvider(AppComponent component) {
        return component.enginePrimaryProvider;
    }

    public static ScopedComponentFactory getScopedComponentFactory(AppComponent component) {
        return component.scopedComponentFactory;
    }

    public static NestedComponentFactory getNestedComponentFactory(AppComponent component) {
        return component.nestedComponentFactory;
    }

    public static ValueProvider getComposedProvider(AppComponent component) {
        return component.composedProvider;
    }

    public static ModuleOptionFactory getPluginModuleOptionFactory(AppComponent component) {
        return component.pluginModuleOptionFactory;
    }

    public static ValueProvider getTrackingModuleProvider(AppComponent component) {
        return component.trackingModuleProvider;
    }

    public static ValueProvider getEngineSecondaryProvider(AppComponent component) {
        return component.engineSecondaryProvider;
    }

    public static ValueProvider getTimeSourceProvider(AppComponent component) {
        return component.timeSourceProvider;
    }

    public static ContextProvider getContextProvider(AppComponent component) {
        return component.contextProvider;
    }

    public static ValueProvider getConfigStoreProvider(AppComponent component) {
        return component.configStoreProvider;
    }

    public static ModuleFlagFactory getPluginFlagFactory(AppComponent component) {
        return component.pluginFlagFactory;
    }

    public static ValueProvider getModuleBoundProvider(AppComponent component) {
        return component.moduleBoundProvider;
    }

    public static ContextConfigFactory getContextConfigFactory(AppComponent component) {
        return component.contextConfigFactory;
    }

    public static ValueProvider getGlobalProvider(AppComponent component) {
        return component.globalProvider;
    }

    public static ValueProvider getModuleStateProvider(AppComponent component) {
        return component.moduleStateProvider;
    }

    public static TrackingBridgeFactory getTrackingBridgeFactory(AppComponent component) {
        return component.trackingBridgeFactory;
    }

    public static ValueProvider getWrappingProvider(AppComponent component) {
        return component.wrappingProvider;
    }

    public static ValueProvider getLazyValueProvider(AppComponent component) {
        return component.lazyValueProvider;
    }

    public static ValueProvider getAggregateProvider(AppComponent component) {
        return component.aggregateProvider;
    }

    public static InstanceHolder getComponentInstance(AppComponent component) {
        return component.componentInstance;
    }

    public static ValueProvider getExecutorProvider(AppComponent component) {
        return component.executorProvider;
    }

    public static ValueProvider getConfigLinkedProvider(AppComponent component) {
        return component.configLinkedProvider;
    }

    public static ValueProvider getStateMonitorProvider(AppComponent component) {
        return component.stateMonitorProvider;
    }

    public static ValueProvider getLinkedContextProvider(AppComponent component) {
        return component.linkedContextProvider;
    }

    /**
     * Each subcomponent method creates a new object around self on every call. State kept inside a
     * subcomponent is therefore not shared between calls, while the providers held here stay the
     * same.
     */
    public final PresenterComponent presenterComponent() {
        return new PresenterComponent(self);
    }

    @Override
    public final Executor executor() {
        // The cast relies on CoreFactories.EXECUTOR producing an Executor. A value of another type
        // fails here with ClassCastException.
        return (Executor)executorProvider.get();
    }

    public final ViewComponent viewComponent() {
        return new ViewComponent(self);
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService)scheduledExecutorProvider.get();
    }

    @Override
    public final EventComponent eventComponent() {
        return new EventComponent(self);
    }

    @Override
    public final InputComponent inputComponent() {
        return new InputComponent(self);
    }

    @Override
    public final ScheduledTimer scheduledTimer() {
        // A new ScheduledTimer is built on each call, but the executor and time source come from
        // the cached providers, so all timers share them.
        ScheduledExecutorService service = (ScheduledExecutorService)scheduledExecutorProvider.get();
        TimeSource timeSource = (TimeSource)timeSourceProvider.get();
        return new ScheduledTimer(service, timeSource);
    }

    @Override
    public final SessionComponent sessionComponent() {
        return new SessionComponent(self);
    }

    @Override
    public final UnitComponent unitComponent() {
        return new UnitComponent(self);
    }

    @Override
    public final ExtraComponent extraComponent() {
        return new ExtraComponent(self);
    }

    @Override
    public final StateMonitor stateMonitor() {
        return (StateMonitor)stateMonitorProvider.get();
    }

    @Override
    public final Coordinator coordinator() {
        return (Coordinator)coordinatorProvider.get();
    }

    @Override
    public final Tracker tracker() {
        // trackerProvider is built over stateProvider, so the tracker shares that state binding
        // with the state monitor and the tracking manager.
        return (Tracker)trackerProvider.get();
    }

    @Override
    public final RenderComponent renderComponent() {
        return new RenderComponent(self);
    }

    @Override
    public final ConfiguredComponent configuredComponent(ComponentConfig config) {
        // The config is passed through unchanged together with self, so each call gets its own
        // ConfiguredComponent for the given config.
        return new ConfiguredComponent(self, config);
    }

    @Override
    public final AdEngine adEngine() {
        return (AdEngine)adEngineProvider.get();
    }

    @Override
    public final LoadCoordinator loadCoordinator() {
        // Returns the load coordinator built over the loader binding.
        return (LoadCoordinator)loadCoordinatorProvider.get();
    }

    @Override
    public final ConfigStore configStore() {
        // Returns the same config store that the aggregate, manager, config-linked, options-store,
        // backup and context-config bindings received.
        return (ConfigStore)configStoreProvider.get();
    }
}
