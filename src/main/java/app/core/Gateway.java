package app.core;

/**
 * A payment gateway, held by AppConfig.cachedGateway; no job of the home screen uses it.
 */
public class Gateway {
}
