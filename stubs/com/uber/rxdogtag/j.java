// Stand-in for com.uber.rxdogtag.j (RxDogTag's ObserverHandler, shrunk name) of the RxDogTag library
// (com.uber.rxdogtag:rxdogtag), which no registry serves. The project only holds handlers in the configuration list.
package com.uber.rxdogtag;

public interface j {
}
