package com.norvazo.feedback.ss2020voteforyourcity.models;

import java.io.Serializable;

/**
 * A photo attached to DeliveryDetails; serializable so the record that holds it can be passed
 * between screens.
 */
public class PhotoInformation implements Serializable {
}
