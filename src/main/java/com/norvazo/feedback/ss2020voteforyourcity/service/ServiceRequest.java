/*
 * Declares an empty Serializable type that holds no fields or behaviour.
 */
package com.norvazo.feedback.ss2020voteforyourcity.service;

import java.io.Serializable;

public class ServiceRequest implements Serializable {
}
