/*
 * Turns one RequestValue into a ResultValue through a single resolve call.
 */
package app.resolver;

import results.ResultValue;
import requests.RequestValue;

public interface Resolver {
    ResultValue resolve(RequestValue request);
}
