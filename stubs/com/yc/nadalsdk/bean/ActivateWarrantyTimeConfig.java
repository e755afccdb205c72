// Stands in for the nadalsdk bean ActivateWarrantyTimeConfig (the maker's watch SDK, which can't be had); the app uses it only as a type.
package com.yc.nadalsdk.bean;

public class ActivateWarrantyTimeConfig {
}
