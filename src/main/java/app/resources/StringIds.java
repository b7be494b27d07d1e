package app.resources;

// Identifiers of the app's string resources.
public final class StringIds
{
	public static final int abbrechen;
	public static final int ActualVolume;
	public static final int AdditionalInformations;
	/**
	 * Each field with an initializer is a compile-time constant. Java copies its value into every
	 * class that reads it, and it can be used as a switch case label. A changed value only reaches
	 * a caller once that caller is recompiled. All values shown share the upper half 0x7f0e and no
	 * two are equal; fields with equal values could not be told apart by value.
	 */
	public static final int AddDevice = 0x7f0e0001;
	/**
	 * The five LEX reasons (0x7f0e0003 to 0x7f0e0007) pair by their digit with AlmRemedyOnLex1 to
	 * AlmRemedyOnLex5 (0x7f0e005c to 0x7f0e0060). The pairing holds by name only; the two ranges
	 * are not a fixed distance apart beyond these five.
	 */
	public static final int AlmReason1_LEX = 0x7f0e0003;
	public static final int AlmReason2_LEX = 0x7f0e0004;
	public static final int AlmReason3_LEX = 0x7f0e0005;
	public static final int AlmReason4_LEX = 0x7f0e0006;
	public static final int AlmReason5_LEX = 0x7f0e0007;
	/**
	 * Values step in name order across all families, so one family is not evenly spaced.
	 * AlmReasonA0 is 0x7f0e0008 and AlmReasonA1 is 0x7f0e000a, a gap of 2 with one HygieneModule
	 * entry between. AlmReasonA2 is 0x7f0e000d, a gap of 3 with an HVA and a HygieneModule entry
	 * between. Map an alarm code to its id through the named field, never by adding an offset.
	 */
	public static final int AlmReasonA0 = 0x7f0e0008;
	public static final int AlmReasonA0_HygieneModule = 0x7f0e0009;
	public static final int AlmReasonA1 = 0x7f0e000a;
	/**
	 * The _HVA variants run from A1 to AC only; there is no AlmReasonA0_HVA. Code that picks a
	 * field from an alarm code and a device kind must handle a code that has no matching field.
	 */
	public static final int AlmReasonA1_HVA = 0x7f0e000b;
	public static final int AlmReasonA1_HygieneModule = 0x7f0e000c;
	public static final int AlmReasonA2 = 0x7f0e000d;
	public static final int AlmReasonA2_HVA = 0x7f0e000e;
	public static final int AlmReasonA2_HygieneModule = 0x7f0e000f;
	public static final int AlmReasonA3 = 0x7f0e0010;
	public static final int AlmReasonA3_HVA = 0x7f0e0011;
	public static final int AlmReasonA3_HygieneModule = 0x7f0e0012;
	public static final int AlmReasonA4 = 0x7f0e0013;
	public static final int AlmReasonA4_HVA = 0x7f0e0014;
	public static final int AlmReasonA4_HygieneModule = 0x7f0e0015;
	public static final int AlmReasonA5 = 0x7f0e0016;
	public static final int AlmReasonA5_HVA = 0x7f0e0017;
	public static final int AlmReasonA5_HygieneModule = 0x7f0e0018;
	public static final int AlmReasonA6 = 0x7f0e0019;
	public static final int AlmReasonA6_HVA = 0x7f0e001a;
	public static final int AlmReasonA6_HygieneModule = 0x7f0e001b;
	public static final int AlmReasonA7 = 0x7f0e001c;
	public static final int AlmReasonA7_HVA = 0x7f0e001d;
	public static final int AlmReasonA7_HygieneModule = 0x7f0e001e;
	public static final int AlmReasonA8 = 0x7f0e001f;
	public static final int AlmReasonA8_HVA = 0x7f0e0020;
	public static final int AlmReasonA8_HygieneModule = 0x7f0e0021;
	public static final int AlmReasonA9 = 0x7f0e0022;
	public static final int AlmReasonA9_HVA = 0x7f0e0023;
	public static final int AlmReasonA9_HygieneModule = 0x7f0e0024;
	/**
	 * From AA upward there is no plain AlmReason field, only the _HVA and _HygieneModule variants.
	 * AD exists only with the _HygieneModule suffix.
	 */
	public static final int AlmReasonAA_HVA = 0x7f0e0025;
	public static final int AlmReasonAA_HygieneModule = 0x7f0e0026;
	public static final int AlmReasonAB_HVA = 0x7f0e0027;
	public static final int AlmReasonAB_HygieneModule = 0x7f0e0028;
	public static final int AlmReasonAC_HVA = 0x7f0e0029;
	public static final int AlmReasonAC_HygieneModule = 0x7f0e002a;
	public static final int AlmReasonAD_HygieneModule = 0x7f0e002b;
	/**
	 * BA has only a plain reason, which pairs with AlmRemedyOnDeviceBA. It has no HVA or
	 * hygiene-module variant.
	 */
	public static final int AlmReasonBA = 0x7f0e002c;
	public static final int AlmReasonVolEmptyWarn_100 = 0x7f0e002d;
	public static final int AlmReasonVolWarn_100 = 0x7f0e002e;
	/**
	 * The ByInternet remedies share their suffixes (LowBat, LowSalt, NoSalt, WeakBat) with the
	 * HintReason fields. Those pairs match by name only; for example, AlmRemedyByInternetLowBat is
	 * 0x7f0e0033 and HintReasonLowBat is 0x7f0e009e.
	 */
	public static final int AlmRemedyByInternet = 0x7f0e002f;
	public static final int AlmRemedyByInternetChangeCartridgeNow = 0x7f0e0030;
	public static final int AlmRemedyByInternetChangeCartridgeSoon = 0x7f0e0031;
	public static final int AlmRemedyByInternetDefault = 0x7f0e0032;
	public static final int AlmRemedyByInternetLowBat = 0x7f0e0033;
	public static final int AlmRemedyByInternetLowSalt = 0x7f0e0034;
	public static final int AlmRemedyByInternetNoSalt = 0x7f0e0035;
	public static final int AlmRemedyByInternetWeakBat = 0x7f0e0036;
	/**
	 * The device remedies are contiguous. A0 to A9 take 0x7f0e0037 to 0x7f0e0040, and BA follows
	 * at 0x7f0e0041. The hex-looking suffix does not carry into the value: A9 to BA is a single
	 * step.
	 */
	public static final int AlmRemedyOnDeviceA0 = 0x7f0e0037;
	public static final int AlmRemedyOnDeviceA1 = 0x7f0e0038;
	public static final int AlmRemedyOnDeviceA2 = 0x7f0e0039;
	public static final int AlmRemedyOnDeviceA3 = 0x7f0e003a;
	public static final int AlmRemedyOnDeviceA4 = 0x7f0e003b;
	public static final int AlmRemedyOnDeviceA5 = 0x7f0e003c;
	public static final int AlmRemedyOnDeviceA6 = 0x7f0e003d;
	public static final int AlmRemedyOnDeviceA7 = 0x7f0e003e;
	public static final int AlmRemedyOnDeviceA8 = 0x7f0e003f;
	public static final int AlmRemedyOnDeviceA9 = 0x7f0e0040;
	public static final int AlmRemedyOnDeviceBA = 0x7f0e0041;
	/**
	 * The HVA remedies cover A1 to AC, twelve values from 0x7f0e0042 to 0x7f0e004d. This is the
	 * same set of codes as the AlmReason..._HVA fields.
	 */
	public static final int AlmRemedyOnHvaA1 = 0x7f0e0042;
	public static final int AlmRemedyOnHvaA2 = 0x7f0e0043;
	public static final int AlmRemedyOnHvaA3 = 0x7f0e0044;
	public static final int AlmRemedyOnHvaA4 = 0x7f0e0045;
	public static final int AlmRemedyOnHvaA5 = 0x7f0e0046;
	public static final int AlmRemedyOnHvaA6 = 0x7f0e0047;
	public static final int AlmRemedyOnHvaA7 = 0x7f0e0048;
	public static final int AlmRemedyOnHvaA8 = 0x7f0e0049;
	public static final int AlmRemedyOnHvaA9 = 0x7f0e004a;
	public static final int AlmRemedyOnHvaAA = 0x7f0e004b;
	public static final int AlmRemedyOnHvaAB = 0x7f0e004c;
	public static final int AlmRemedyOnHvaAC = 0x7f0e004d;
	/**
	 * The hygiene-module remedies cover A0 to AD, fourteen values from 0x7f0e004e to 0x7f0e005b.
	 * This is the same set of codes as the AlmReason..._HygieneModule fields.
	 */
	public static final int AlmRemedyOnHygieneModuleA0 = 0x7f0e004e;
	public static final int AlmRemedyOnHygieneModuleA1 = 0x7f0e004f;
	public static final int AlmRemedyOnHygieneModuleA2 = 0x7f0e0050;
	public static final int AlmRemedyOnHygieneModuleA3 = 0x7f0e0051;
	public static final int AlmRemedyOnHygieneModuleA4 = 0x7f0e0052;
	public static final int AlmRemedyOnHygieneModuleA5 = 0x7f0e0053;
	public static final int AlmRemedyOnHygieneModuleA6 = 0x7f0e0054;
	public static final int AlmRemedyOnHygieneModuleA7 = 0x7f0e0055;
	public static final int AlmRemedyOnHygieneModuleA8 = 0x7f0e0056;
	public static final int AlmRemedyOnHygieneModuleA9 = 0x7f0e0057;
	public static final int AlmRemedyOnHygieneModuleAA = 0x7f0e0058;
	public static final int AlmRemedyOnHygieneModuleAB = 0x7f0e0059;
	public static final int AlmRemedyOnHygieneModuleAC = 0x7f0e005a;
	public static final int AlmRemedyOnHygieneModuleAD = 0x7f0e005b;
	public static final int AlmRemedyOnLex1 = 0x7f0e005c;
	public static final int AlmRemedyOnLex2 = 0x7f0e005d;
	public static final int AlmRemedyOnLex3 = 0x7f0e005e;
	public static final int AlmRemedyOnLex4 = 0x7f0e005f;
	public static final int AlmRemedyOnLex5 = 0x7f0e0060;
	public static final int AlmSafeFloorReasonCommunication;
	public static final int AlmSafeFloorReasonFlood;
	public static final int AlmSafeFloorReasonHighHumidity;
	public static final int AlmSafeFloorReasonHighTemperature;
	public static final int AlmSafeFloorReasonLowBattery;
	public static final int AlmSafeFloorReasonLowHumidity;
	public static final int AlmSafeFloorReasonLowTemperature;
	public static final int AlmSafeFloorReasonWeather;
	public static final int AlmSafeFloorRemedyCommunication;
	public static final int AlmSafeFloorRemedyFlood;
	public static final int AlmSafeFloorRemedyLowBattery;
	public static final int AlmSafeFloorRemedyWeather;
	public static final int AlmSafeFloorTitleCommunication;
	public static final int AlmSafeFloorTitleFlood;
	public static final int AlmSafeFloorTitleHighHumidity;
	public static final int AlmSafeFloorTitleHighTemperature;
	public static final int AlmSafeFloorTitleLowBattery;
	public static final int AlmSafeFloorTitleLowHumidity;
	public static final int AlmSafeFloorTitleLowTemperature;
	public static final int AlmSafeFloorTitleWeather;
	public static final int AtHomeLevel;
	public static final int AvailableCartridgeCapacity;
	public static final int AwayLevel;
	public static final int Bluetooth;
	/**
	 * BluetoothConnected and BluetoothDisconnected are 0x7f0e0079 and 0x7f0e007a. The
	 * BluetoothState fields follow at 0x7f0e007c to 0x7f0e007f. A state shown from a range check
	 * on these values would depend on that spacing, so choose the field by name.
	 */
	public static final int BluetoothConnected = 0x7f0e0079;
	public static final int BluetoothDisconnected = 0x7f0e007a;
	public static final int BluetoothSearching;
	public static final int BluetoothStatePoweredOff = 0x7f0e007c;
	public static final int BluetoothStateUnauthorized = 0x7f0e007d;
	public static final int BluetoothStateUnknown = 0x7f0e007e;
	public static final int BluetoothStateUnsupported = 0x7f0e007f;
	public static final int CartridgeCapacity = 0x7f0e0080;
	public static final int CartridgeCapacityMax;
	public static final int CartridgeCapacityWarningValue;
	public static final int ChangeCartridge;
	public static final int CodeNumber;
	public static final int CompanyInviteQR = 0x7f0e0085;
	public static final int CompanyInviteQRText = 0x7f0e0086;
	public static final int Connected;
	public static final int ConnectedViaBluetooth;
	public static final int ConnectedViaSyrConnect;
	public static final int ConnectionTypeBluetooth;
	public static final int ConnectionTypeInternet;
	public static final int Control = 0x7f0e008c;
	public static final int CraftsmansearchNo = 0x7f0e008d;
	public static final int CraftsmansearchTitle = 0x7f0e008e;
	public static final int CraftsmansearchYes = 0x7f0e008f;
	public static final int CustomerAndConsumptionInformation;
	public static final int CyclicFlush;
	public static final int CyclicFlushing = 0x7f0e0092;
	public static final int CyclicFlushingInterval = 0x7f0e0093;
	public static final int DayTxt;
	public static final int DaysTxt;
	public static final int DeviceInformations;
	public static final int EnterWifiManually;
	public static final int Ermittlungsboegen = 0x7f0e0098;
	public static final int Ermittlungsbogen = 0x7f0e0099;
	public static final int ErmittlungsbogenISI = 0x7f0e009a;
	public static final int ErmittlungsbogenWasser;
	public static final int Groundsensor;
	/**
	 * The hint ids run contiguously from 0x7f0e009d to 0x7f0e00a1. HintReasonA0 is the only hint
	 * with an alarm-style code, and it shares that code with AlmReasonA0.
	 */
	public static final int HintReasonA0 = 0x7f0e009d;
	public static final int HintReasonLowBat = 0x7f0e009e;
	public static final int HintReasonLowSalt = 0x7f0e009f;
	public static final int HintReasonNoSalt = 0x7f0e00a0;
	public static final int HintReasonWeakBat = 0x7f0e00a1;
	public static final int Impressum = 0x7f0e00a2;
	public static final int InletWaterHardness = 0x7f0e00a3;
	public static final int ManualFlushingCold;
	public static final int ManualFlushingWarm;
	public static final int MyQR = 0x7f0e00a6;
	public static final int MyQRText = 0x7f0e00a7;
	public static final int NewErmittlungsbogenText = 0x7f0e00a8;
	public static final int NewErmittlungsbogenTitle = 0x7f0e00a9;
	public static final int NewsletterNo = 0x7f0e00aa;
	public static final int NewsletterTitle = 0x7f0e00ab;
	public static final int NewsletterYes = 0x7f0e00ac;
	public static final int NotConnected;
	public static final int Off;
	public static final int On;
	public static final int Orkan = 0x7f0e00b0;
	public static final int OutletWaterHardness = 0x7f0e00b1;
	public static final int QRGift = 0x7f0e00b2;
	public static final int QRGiftCount = 0x7f0e00b3;
	public static final int QRGiftError = 0x7f0e00b4;
	public static final int QRGiftText = 0x7f0e00b5;
	public static final int RawWaterHardness;
	public static final int Reason = 0x7f0e00b7;
	public static final int Remedy = 0x7f0e00b8;
	public static final int RemedyAtDevice = 0x7f0e00b9;
	public static final int Resin;
	public static final int SafeTPlusType;
	public static final int SerialNo;
	public static final int SerialNoShort = 0x7f0e00bd;
	public static final int Setting = 0x7f0e00be;
	public static final int SettingFuellen = 0x7f0e00bf;
	public static final int SetupWifiText;
	public static final int SetupWifiTitle;
	public static final int SoftWaterHardness;
	public static final int StagnationFlushing;
	public static final int StartCriteria = 0x7f0e00c4;
	public static final int StopCriteria = 0x7f0e00c5;
	public static final int StopFlushingTime;
	public static final int StopFlushingVolume;
	public static final int Sturm = 0x7f0e00c8;
	public static final int SystemPressure;
	public static final int TemperatureFlush = 0x7f0e00ca;
	public static final int TimeLeakageVol = 0x7f0e00cb;
	public static final int TotalVolume;
	public static final int TreatmentFinish = 0x7f0e00cd;
	public static final int TreatmentFinished = 0x7f0e00ce;
	public static final int TreatmentStart = 0x7f0e00cf;
	public static final int TreatmentStarted = 0x7f0e00d0;
	public static final int VolumeSinceLastCartridgeChange;
	public static final int VolumeSinceStart = 0x7f0e00d2;
	public static final int VolumeTotal = 0x7f0e00d3;
	public static final int WaterHardness = 0x7f0e00d4;
	public static final int WaterHardnessUnit;
	public static final int Wifi;
	public static final int WifiEnterPassword;
	public static final int WifiEnterSsidAndPassword;
	public static final int WifiSearching = 0x7f0e00d9;
	public static final int WifiStatusConnectFailed;
	/**
	 * The WifiStatus fields with values run from 0x7f0e00db to 0x7f0e00e1 in name order. The order
	 * says nothing about the order in which the connection passes through these states.
	 */
	public static final int WifiStatusConnected = 0x7f0e00db;
	public static final int WifiStatusConnectionLost = 0x7f0e00dc;
	public static final int WifiStatusDisconnected = 0x7f0e00dd;
	public static final int WifiStatusIdle = 0x7f0e00de;
	public static final int WifiStatusNoSsid = 0x7f0e00df;
	public static final int WifiStatusScanComplete = 0x7f0e00e0;
	public static final int WifiStatusUnknown = 0x7f0e00e1;
	public static final int WiflowInstructionBlueText;
	public static final int WiflowInstructionBlueTitle;
	public static final int WiflowInstructionGreenText;
	public static final int WiflowInstructionGreenTitle;
	public static final int WiflowInstructionRedText;
	public static final int WiflowInstructionRedTitle;
	public static final int WiflowInstructionTitle;
	public static final int WiflowInstructionYellowText;
	public static final int WiflowInstructionYellowTitle;
	/**
	 * WiflowLedInstruction is 0x7f0e00eb and the lowercase names start at 0x7f0e00ed. Among fields
	 * with values, every name starting with a capital letter numbers below every lowercase one, as
	 * in ASCII order.
	 */
	public static final int WiflowLedInstruction = 0x7f0e00eb;
	public static final int abc_action_bar_home_description = 0x7f0e00ed;
	public static final int abc_action_bar_home_description_format = 0x7f0e00ee;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e00ef;
	public static final int abc_action_bar_up_description = 0x7f0e00f0;
	public static final int abc_action_menu_overflow_description = 0x7f0e00f1;
	public static final int abc_action_mode_done = 0x7f0e00f2;
	/**
	 * This field and the next are listed out of value order: this one is 0x7f0e00f4 and
	 * abc_activity_chooser_view_see_all is 0x7f0e00f3. The values follow ASCII name order, where
	 * '_' (0x5F) sorts before 'c' (0x63), so "activity_" comes before "activityc". The file order
	 * does not. Read a value from its initializer, never from its position.
	 */
	public static final int abc_activitychooserview_choose_application = 0x7f0e00f4;
	public static final int abc_activity_chooser_view_see_all = 0x7f0e00f3;
	public static final int abc_capital_off = 0x7f0e00f5;
	public static final int abc_capital_on = 0x7f0e00f6;
	public static final int abc_font_family_body_1_material = 0x7f0e00f7;
	public static final int abc_font_family_body_2_material = 0x7f0e00f8;
	public static final int abc_font_family_button_material = 0x7f0e00f9;
	public static final int abc_font_family_caption_material = 0x7f0e00fa;
	public static final int abc_font_family_display_1_material = 0x7f0e00fb;
	public static final int abc_font_family_display_2_material = 0x7f0e00fc;
	public static final int abc_font_family_display_3_material = 0x7f0e00fd;
	public static final int abc_font_family_display_4_material = 0x7f0e00fe;
	public static final int abc_font_family_headline_material = 0x7f0e00ff;
	public static final int abc_font_family_menu_material = 0x7f0e0100;
	public static final int abc_font_family_subhead_material = 0x7f0e0101;
	public static final int abc_font_family_title_material = 0x7f0e0102;
	public static final int abc_search_hint = 0x7f0e0103;
	public static final int abc_searchview_description_clear = 0x7f0e0104;
	public static final int abc_searchview_description_query = 0x7f0e0105;
	public static final int abc_searchview_description_search = 0x7f0e0106;
	public static final int abc_searchview_description_submit = 0x7f0e0107;
	public static final int abc_searchview_description_voice = 0x7f0e0108;
	public static final int abc_shareactionprovider_share_with = 0x7f0e0109;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0e010a;
	public static final int abc_toolbar_collapse_description = 0x7f0e010b;
	public static final int abgesperrt = 0x7f0e010c;
	public static final int abschalttemperaturMax = 0x7f0e010d;
	public static final int absperrung;
	public static final int absperrungAuf = 0x7f0e010f;
	public static final int absperrungZu = 0x7f0e0110;
	public static final int absperrungoeffnen;
	public static final int abwesend;
	public static final int abwesendbis;
	public static final int abwesendvon;
	public static final int abwesenheitskalender;
	public static final int abwesenheitsleckage = 0x7f0e0116;
	public static final int abwesenheitsleckageaktiv;
	public static final int adresse = 0x7f0e0118;
	public static final int aktiv;
	public static final int aktuell = 0x7f0e011a;
	public static final int akzeptieren;
	public static final int alarm;
	public static final int alarmAbhilfe = 0x7f0e011d;
	public static final int alarmAbhilfeInfo = 0x7f0e011e;
	public static final int alarmUrsache = 0x7f0e011f;
	public static final int alarmbuttonCancel = 0x7f0e0120;
	public static final int alarmbuttonOK;
	public static final int alarmbuttonOKHinweis = 0x7f0e0122;
	public static final int alarmbuttonOK_Quit;
	public static final int alertCartridgeChangeOrCalculateText = 0x7f0e0124;
	public static final int alertCartridgeNotEmptyText = 0x7f0e0125;
	public static final int alertFinishRegistrationText;
	public static final int alertFinishRegistrationTitle;
	public static final int alertFreischaltText;
	public static final int alertFreischaltTitle;
	public static final int alertLogoutText;
	public static final int alertLogoutTextTimer;
	public static final int alertLogoutTitle = 0x7f0e012c;
	public static final int alertPasswortResetText;
	public static final int alertPasswortResetTitle;
	public static final int alertPrivacyPolicyAcceptText;
	public static final int alertPrivacyPolicyDetailsText;
	public static final int alertPrivacyPolicyTitle;
	public static final int alertQrbLoginTextFalse = 0x7f0e0132;
	public static final int alertQrbLoginTextTrue = 0x7f0e0133;
	public static final int alertQrbLoginTitle = 0x7f0e0134;
	public static final int alertRemoveHandwerker = 0x7f0e0135;
	public static final int alertRemoveHandwerkerText = 0x7f0e0136;
	public static final int alertRenameTextArea;
	public static final int alertRenameTextDevice;
	public static final int alertRenameTextProject;
	public static final int alertRenameTitle;
	public static final int alertServicetalerLoginText = 0x7f0e013b;
	public static final int alleSpuelungen = 0x7f0e013c;
	public static final int anlage = 0x7f0e013d;
	public static final int anrede = 0x7f0e013e;
	public static final int anredeFrau = 0x7f0e013f;
	public static final int anredeHerr = 0x7f0e0140;
	public static final int ansprechpartner;
	public static final int anwesend;
	public static final int anwesenheitsleckage = 0x7f0e0143;
	public static final int anwesenheitsleckageaktiv;
	public static final int anzahlSpuelungen;
	public static final int anzahlSpuelungenKalt;
	public static final int anzahlSpuelungenWarm;
	public static final int anzahlfuellungen;
	public static final int appStartTitle = 0x7f0e0149;
	public static final int app_config_debug_remote_connect_initial_codenr;
	public static final int app_name = 0x7f0e014b;
	public static final int appbar_scrolling_view_behavior = 0x7f0e014c;
	public static final int armaturenantriegelungsfunktion = 0x7f0e014d;
	public static final int armaturenturbinenimpuls = 0x7f0e014e;
	public static final int armaturenzeitauf = 0x7f0e014f;
	public static final int armaturenzeitzu = 0x7f0e0150;
	public static final int auf = 0x7f0e0151;
	public static final int ausgangshaerte;
	public static final int autoFuellen = 0x7f0e0153;
	public static final int autoSpuelen;
	public static final int back = 0x7f0e0155;
	public static final int bar;
	public static final int barcode_image = 0x7f0e0157;
	public static final int batteriespannung;
	public static final int bedienungsanleitung = 0x7f0e0159;
	public static final int behandlungszeitMax = 0x7f0e015a;
	public static final int benutzerdaten = 0x7f0e015b;
	public static final int bereich;
	public static final int bestaetigen;
	public static final int bestaetigenRegistrierung = 0x7f0e015e;
	public static final int betreuenderHandwerker = 0x7f0e015f;
	public static final int betriebsart = 0x7f0e0160;
	public static final int bootloader_timeout;
	public static final int bottom_sheet_behavior = 0x7f0e0162;
	public static final int branche = 0x7f0e0163;
	public static final int btn_x = 0x7f0e0164;
	public static final int busnr = 0x7f0e0165;
	public static final int cancel;
	public static final int character_counter_pattern = 0x7f0e0167;
	public static final int codePruefen = 0x7f0e0168;
	public static final int codeText = 0x7f0e0169;
	public static final int codeTitle = 0x7f0e016a;
	public static final int codeTitle2;
	public static final int codeTitleDevice;
	public static final int codeTitleProject;
	public static final int codenummer;
	public static final int codenummerInfo = 0x7f0e016f;
	public static final int codenummerInfoDetails = 0x7f0e0170;
	public static final int codenummerQrInfo = 0x7f0e0171;
	/**
	 * The config_ fields are numbered in the same sequence as the display strings. An id alone
	 * does not show whether a string is shown to the user or read as a setting.
	 */
	public static final int config_cs_tools_string_cancel = 0x7f0e0172;
	public static final int config_cs_tools_string_csdocservice_api_url_base = 0x7f0e0173;
	public static final int config_cs_tools_string_csdocservice_file_root_directory = 0x7f0e0174;
	public static final int config_cs_tools_string_csdocservice_images_sub_directory = 0x7f0e0175;
	public static final int config_cs_tools_string_ok = 0x7f0e0176;
	public static final int config_cs_tools_string_permission_dlg_default_description_override = 0x7f0e0177;
	public static final int config_cs_tools_string_permission_dlg_default_open_settings_override = 0x7f0e0178;
	public static final int config_cs_tools_string_permission_dlg_default_rationale_override = 0x7f0e0179;
	public static final int config_cs_tools_string_permission_dlg_default_title_override = 0x7f0e017a;
	public static final int config_briterex_string_coupon_assign_coins_title;
	public static final int config_briterex_string_coupon_header;
	public static final int config_briterex_string_coupon_scan_of_craftsman;
	public static final int config_briterex_string_csapi_name = 0x7f0e017e;
	public static final int config_briterex_string_invent_employee_header;
	public static final int config_briterex_string_invent_employee_text;
	public static final int config_briterex_string_myqr_header;
	public static final int config_briterex_string_name = 0x7f0e0182;
	public static final int config_briterex_string_no_password = 0x7f0e0183;
	public static final int config_briterex_string_no_username = 0x7f0e0184;
	public static final int config_briterex_string_registration_address_form_female = 0x7f0e0185;
	public static final int config_briterex_string_registration_address_form_male = 0x7f0e0186;

}
