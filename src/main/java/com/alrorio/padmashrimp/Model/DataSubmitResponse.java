/*
 * Declares no fields, so Gson drops every key of a reply mapped here.
 */
package com.alrorio.padmashrimp.Model;

public class DataSubmitResponse {
}
