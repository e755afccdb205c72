// Stands in for the nadalsdk bean UpgradeConfig (the maker's watch SDK, which can't be had); the app uses it only as a type.
package com.yc.nadalsdk.bean;

public class UpgradeConfig {
}
