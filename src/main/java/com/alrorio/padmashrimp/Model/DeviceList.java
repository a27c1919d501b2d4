/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.alrorio.padmashrimp.Model;

public class DeviceList {
}
