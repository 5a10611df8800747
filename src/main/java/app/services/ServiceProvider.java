package app.services;

import services.OneSignalClient;

/** The instance ServiceLocator provides: the push client. */
public interface ServiceProvider extends OneSignalClient {
}
