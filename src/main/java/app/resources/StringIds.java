/*
 * Maps each named string resource to a fixed int identifier, so other code can refer to a text by
 * field name. Every literal value falls between 2131623936 (0x7f0e0000) and 2131625692
 * (0x7f0e06dc), and the hex and decimal literals share that one numbering. For example, AddDevice
 * 0x7f0e0001 sits between ActualVolume 2131623936 and AdditionalInformations 2131623938. Fields
 * given a literal are compile-time constants. Fields declared without one are blank finals that
 * the static initializer assigns once each, so they are read when the class is initialized. The
 * last field copies its value from another class's field.
 */
package app.resources;

// Identifiers of the app's string resources.
public final class StringIds
{
	/**
	 * Written in hex, this is 2131623937 in decimal: one above ActualVolume (2131623936 =
	 * 0x7f0e0000) and one below AdditionalInformations (2131623938 = 0x7f0e0002). The hex and
	 * decimal literals index one shared range. A new value chosen by scanning only one notation
	 * can therefore land on an ID the other notation already uses.
	 */
	public static final int AddDevice = 0x7f0e0001;
	/**
	 * The five AlmReasonN_LEX IDs, 0x7f0e0003 to 0x7f0e0007, sit a fixed 0x59 (89) below the
	 * same-numbered AlmRemedyOnLexN IDs, 0x7f0e005c to 0x7f0e0060. For example, AlmReason1_LEX at
	 * offset 3 and AlmRemedyOnLex1 at offset 92 differ by 89.
	 */
	public static final int AlmReason1_LEX = 0x7f0e0003;
	public static final int AlmReason2_LEX = 0x7f0e0004;
	public static final int AlmReason3_LEX = 0x7f0e0005;
	public static final int AlmReason4_LEX = 0x7f0e0006;
	public static final int AlmReason5_LEX = 0x7f0e0007;
	/**
	 * From here each alarm code takes up to three neighbouring IDs: the plain name, then _HVA,
	 * then _HygieneModule. For A1 that gives 0x0a, 0x0b and 0x0c. The _HVA entry comes first,
	 * which matches the names: after the shared 'A1_H', 'V' (86) sorts below 'y' (121). A0 has no
	 * _HVA entry, so it uses only 0x08 and 0x09.
	 */
	public static final int AlmReasonA0 = 0x7f0e0008;
	public static final int AlmReasonA0_HygieneModule = 0x7f0e0009;
	public static final int AlmReasonA1 = 0x7f0e000a;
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
	 * Codes AA to AD have no plain AlmReason entry, so the triplets shrink to pairs: AA_HVA 0x25
	 * and AA_HygieneModule 0x26, and likewise up to AC at 0x29 and 0x2a. AD has only its
	 * _HygieneModule ID, 0x2b, and AlmReasonBA takes 0x2c.
	 */
	public static final int AlmReasonAA_HVA = 0x7f0e0025;
	public static final int AlmReasonAA_HygieneModule = 0x7f0e0026;
	public static final int AlmReasonAB_HVA = 0x7f0e0027;
	public static final int AlmReasonAB_HygieneModule = 0x7f0e0028;
	public static final int AlmReasonAC_HVA = 0x7f0e0029;
	public static final int AlmReasonAC_HygieneModule = 0x7f0e002a;
	public static final int AlmReasonAD_HygieneModule = 0x7f0e002b;
	public static final int AlmReasonBA = 0x7f0e002c;
	/**
	 * These two IDs, 0x2d and 0x2e (decimal 2131623981 and 2131623982), close the AlmReason run
	 * that began at 0x03. The next value, 0x2f, opens the AlmRemedyByInternet group.
	 */
	public static final int AlmReasonVolEmptyWarn_100 = 0x7f0e002d;
	public static final int AlmReasonVolWarn_100 = 0x7f0e002e;
	/**
	 * Eight consecutive IDs, 0x2f to 0x36. The bare AlmRemedyByInternet comes first, then its
	 * suffixed forms in character order. ChangeCartridgeNow (0x30) precedes ChangeCartridgeSoon
	 * (0x31) because 'N' sorts below 'S'.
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
	 * Eleven IDs, 0x37 to 0x41, for A0 to A9 and BA. The distance to the plain AlmReason ID with
	 * the same code is not fixed. A0 goes from 0x08 to 0x37, 47 apart, but A1 goes from 0x0a to
	 * 0x38, 46 apart, because the reason run interleaves suffixed variants. A remedy ID therefore
	 * cannot be computed from a reason ID by adding an offset.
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
	 * Twelve IDs, 0x42 to 0x4d, for A1 to A9 and then AA, AB, AC. These are the same twelve codes
	 * that carry an AlmReason…_HVA field; neither list has an A0 entry.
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
	 * Fourteen IDs, 0x4e to 0x5b, for A0 to A9 and AA to AD. These are exactly the fourteen codes
	 * that carry an AlmReason…_HygieneModule field.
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
	/**
	 * AlmRemedyOnLex1 to AlmRemedyOnLex5 occupy 0x5c to 0x60. AlmRemedyOnLex5 at 0x60 (2131624032)
	 * is followed at once by AlmSafeFloorReasonCommunication at 2131624033, which is written in
	 * decimal. The Alm… names thus form one unbroken run across both notations.
	 */
	public static final int AlmRemedyOnLex1 = 0x7f0e005c;
	public static final int AlmRemedyOnLex2 = 0x7f0e005d;
	public static final int AlmRemedyOnLex3 = 0x7f0e005e;
	public static final int AlmRemedyOnLex4 = 0x7f0e005f;
	public static final int AlmRemedyOnLex5 = 0x7f0e0060;
	/**
	 * 0x79 is one above Bluetooth (2131624056 = 0x78). BluetoothSearching (2131624059 = 0x7b)
	 * fills the slot between BluetoothDisconnected (0x7a) and BluetoothStatePoweredOff (0x7c),
	 * since after 'BluetoothS' the 'e' sorts below 't'.
	 */
	public static final int BluetoothConnected = 0x7f0e0079;
	public static final int BluetoothDisconnected = 0x7f0e007a;
	public static final int BluetoothStatePoweredOff = 0x7f0e007c;
	public static final int BluetoothStateUnauthorized = 0x7f0e007d;
	public static final int BluetoothStateUnknown = 0x7f0e007e;
	public static final int BluetoothStateUnsupported = 0x7f0e007f;
	/**
	 * 0x80 starts a run that carries on through the decimal fields: CartridgeCapacityMax
	 * 2131624065 (0x81), CartridgeCapacityWarningValue (0x82), ChangeCartridge (0x83) and
	 * CodeNumber 2131624068 (0x84). CompanyInviteQR then resumes the hex list at 0x85.
	 */
	public static final int CartridgeCapacity = 0x7f0e0080;
	/**
	 * Like every field given a literal, this is a compile-time constant. Classes that read it get
	 * the number copied in when they are compiled, so a changed literal here reaches them only
	 * after they are recompiled too.
	 */
	public static final int CompanyInviteQR = 0x7f0e0085;
	public static final int CompanyInviteQRText = 0x7f0e0086;
	/**
	 * 0x8c follows ConnectionTypeInternet (2131624075 = 0x8b) directly. The five Connected… and
	 * ConnectionType… IDs at 0x87 to 0x8b are written in decimal.
	 */
	public static final int Control = 0x7f0e008c;
	public static final int CraftsmansearchNo = 0x7f0e008d;
	public static final int CraftsmansearchTitle = 0x7f0e008e;
	public static final int CraftsmansearchYes = 0x7f0e008f;
	/**
	 * 0x92 is preceded by CyclicFlush at 2131624081 (0x91) and CustomerAndConsumptionInformation
	 * at 2131624080 (0x90). CyclicFlush gets the lower value because it is a prefix of
	 * CyclicFlushing. In this ordering a name always sits just below the longer names that extend
	 * it.
	 */
	public static final int CyclicFlushing = 0x7f0e0092;
	public static final int CyclicFlushingInterval = 0x7f0e0093;
	/**
	 * Part of a run from 0x94 to 0x9c shared by both notations. DayTxt, DaysTxt,
	 * DeviceInformations and EnterWifiManually (2131624084 to 2131624087) come first. Then these
	 * three hex entries at 0x98 to 0x9a. Then ErmittlungsbogenWasser at 2131624091 (0x9b) and
	 * Groundsensor at 2131624092 (0x9c), before HintReasonA0 at 0x9d.
	 */
	public static final int Ermittlungsboegen = 0x7f0e0098;
	public static final int Ermittlungsbogen = 0x7f0e0099;
	public static final int ErmittlungsbogenISI = 0x7f0e009a;
	public static final int HintReasonA0 = 0x7f0e009d;
	public static final int HintReasonLowBat = 0x7f0e009e;
	public static final int HintReasonLowSalt = 0x7f0e009f;
	public static final int HintReasonNoSalt = 0x7f0e00a0;
	public static final int HintReasonWeakBat = 0x7f0e00a1;
	/**
	 * Impressum (0xa2) and InletWaterHardness (0xa3) are followed by the decimal
	 * ManualFlushingCold and ManualFlushingWarm, 2131624100 and 2131624101 (0xa4, 0xa5). MyQR then
	 * takes 0xa6.
	 */
	public static final int Impressum = 0x7f0e00a2;
	public static final int InletWaterHardness = 0x7f0e00a3;
	public static final int MyQR = 0x7f0e00a6;
	public static final int MyQRText = 0x7f0e00a7;
	public static final int NewErmittlungsbogenText = 0x7f0e00a8;
	public static final int NewErmittlungsbogenTitle = 0x7f0e00a9;
	/**
	 * The Newsletter IDs fill 0xaa to 0xac. NotConnected (2131624109 = 0xad), Off (0xae) and On
	 * (0xaf) follow in decimal, and Orkan resumes the hex list at 0xb0.
	 */
	public static final int NewsletterNo = 0x7f0e00aa;
	public static final int NewsletterTitle = 0x7f0e00ab;
	public static final int NewsletterYes = 0x7f0e00ac;
	public static final int Orkan = 0x7f0e00b0;
	public static final int OutletWaterHardness = 0x7f0e00b1;
	public static final int QRGift = 0x7f0e00b2;
	public static final int QRGiftCount = 0x7f0e00b3;
	public static final int QRGiftError = 0x7f0e00b4;
	public static final int QRGiftText = 0x7f0e00b5;
	/**
	 * 0xb7 lies between RawWaterHardness (2131624118 = 0xb6) and Remedy (0xb8). After
	 * RemedyAtDevice (0xb9), the decimal Resin (0xba), SafeTPlusType (0xbb) and SerialNo (0xbc)
	 * lead up to SerialNoShort at 0xbd.
	 */
	public static final int Reason = 0x7f0e00b7;
	public static final int Remedy = 0x7f0e00b8;
	public static final int RemedyAtDevice = 0x7f0e00b9;
	public static final int SerialNoShort = 0x7f0e00bd;
	public static final int Setting = 0x7f0e00be;
	public static final int SettingFuellen = 0x7f0e00bf;
	/**
	 * 0xc4 sits among decimal entries. StagnationFlushing, 2131624131 (0xc3), lies just below.
	 * StopFlushingTime and StopFlushingVolume (0xc6, 0xc7) follow StopCriteria (0xc5), because 'C'
	 * sorts below 'F'.
	 */
	public static final int StartCriteria = 0x7f0e00c4;
	public static final int StopCriteria = 0x7f0e00c5;
	public static final int Sturm = 0x7f0e00c8;
	public static final int TemperatureFlush = 0x7f0e00ca;
	public static final int TimeLeakageVol = 0x7f0e00cb;
	/**
	 * TotalVolume at 2131624140 (0xcc) comes just before this. The four Treatment… IDs run to
	 * 0xd0. Then VolumeSinceLastCartridgeChange (2131624145 = 0xd1) precedes VolumeSinceStart
	 * (0xd2), 'L' sorting below 'S'.
	 */
	public static final int TreatmentFinish = 0x7f0e00cd;
	public static final int TreatmentFinished = 0x7f0e00ce;
	public static final int TreatmentStart = 0x7f0e00cf;
	public static final int TreatmentStarted = 0x7f0e00d0;
	public static final int VolumeSinceStart = 0x7f0e00d2;
	public static final int VolumeTotal = 0x7f0e00d3;
	/**
	 * Between this entry (0xd4) and WifiSearching (0xd9) lie WaterHardnessUnit (2131624149 =
	 * 0xd5), Wifi (0xd6) and the two WifiEnter… IDs (0xd7, 0xd8).
	 */
	public static final int WaterHardness = 0x7f0e00d4;
	public static final int WifiSearching = 0x7f0e00d9;
	/**
	 * WifiStatusConnectFailed, 2131624154 (0xda), takes the slot just below this one. After
	 * 'WifiStatusConnect', the uppercase 'F' (70) sorts below the lowercase 'e' (101).
	 */
	public static final int WifiStatusConnected = 0x7f0e00db;
	public static final int WifiStatusConnectionLost = 0x7f0e00dc;
	public static final int WifiStatusDisconnected = 0x7f0e00dd;
	public static final int WifiStatusIdle = 0x7f0e00de;
	public static final int WifiStatusNoSsid = 0x7f0e00df;
	public static final int WifiStatusScanComplete = 0x7f0e00e0;
	public static final int WifiStatusUnknown = 0x7f0e00e1;
	/**
	 * The nine WiflowInstruction… IDs, 2131624162 to 2131624170, are 0xe2 to 0xea, so this ID
	 * follows the last of them. No field whose name starts with an uppercase letter has a higher
	 * value. No field whose name starts with a lowercase letter has a lower one.
	 */
	public static final int WiflowLedInstruction = 0x7f0e00eb;
	/**
	 * The abc_ IDs run from 0xed to 0x10b. A name again sits just below its extensions:
	 * home_description (0xed) precedes home_description_format (0xee).
	 */
	public static final int abc_action_bar_home_description = 0x7f0e00ed;
	public static final int abc_action_bar_home_description_format = 0x7f0e00ee;
	public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e00ef;
	public static final int abc_action_bar_up_description = 0x7f0e00f0;
	public static final int abc_action_menu_overflow_description = 0x7f0e00f1;
	public static final int abc_action_mode_done = 0x7f0e00f2;
	/**
	 * Declared first but numbered one above the next field. After 'abc_activity', the underscore
	 * (95) sorts below 'c' (99), so abc_activity_chooser_view_see_all holds 0xf3 and this one
	 * 0xf4. Declaration order in this class does not fix the values; only the literals do.
	 */
	public static final int abc_activitychooserview_choose_application = 0x7f0e00f4;
	public static final int abc_activity_chooser_view_see_all = 0x7f0e00f3;
	public static final int abc_capital_off = 0x7f0e00f5;
	public static final int abc_capital_on = 0x7f0e00f6;
	/**
	 * Twelve consecutive IDs, 0xf7 to 0x102. display_1 to display_4 take 0xfb to 0xfe. The hex
	 * value carries from 0xff (headline) to 0x100 (menu) without a break.
	 */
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
	/**
	 * abc_search_hint (0x103) precedes the five abc_searchview_ IDs (0x104 to 0x108), because
	 * after 'abc_search' the '_' (95) sorts below 'v' (118).
	 */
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
	/**
	 * absperrung, written in decimal as 2131624206 (0x10e), fills the slot between
	 * abschalttemperaturMax (0x10d) and this entry at 0x10f.
	 */
	public static final int absperrungAuf = 0x7f0e010f;
	/**
	 * absperrungoeffnen (2131624209 = 0x111) is numbered after this entry. After the shared
	 * 'absperrung', the uppercase 'Z' (90) sorts below the lowercase 'o' (111).
	 */
	public static final int absperrungZu = 0x7f0e0110;
	/**
	 * abwesend, abwesendbis, abwesendvon and abwesenheitskalender (2131624210 to 2131624213, i.e.
	 * 0x112 to 0x115) come before 0x116. abwesenheitsleckageaktiv (2131624215 = 0x117) sits one
	 * above its prefix.
	 */
	public static final int abwesenheitsleckage = 0x7f0e0116;
	public static final int adresse = 0x7f0e0118;
	/**
	 * aktiv (2131624217 = 0x119) lies just below this entry ('i' sorts below 'u'). akzeptieren
	 * (0x11b) and alarm (0x11c) lie just above; all three are decimal literals.
	 */
	public static final int aktuell = 0x7f0e011a;
	public static final int alarmAbhilfe = 0x7f0e011d;
	public static final int alarmAbhilfeInfo = 0x7f0e011e;
	public static final int alarmUrsache = 0x7f0e011f;
	/**
	 * alarmbuttonOK (2131624225 = 0x121) follows this entry. Then comes alarmbuttonOKHinweis at
	 * 0x122, and then alarmbuttonOK_Quit (2131624227 = 0x123), because 'H' (72) sorts below '_'
	 * (95).
	 */
	public static final int alarmbuttonCancel = 0x7f0e0120;
	public static final int alarmbuttonOKHinweis = 0x7f0e0122;
	/**
	 * The decimal alertFinishRegistration…, alertFreischalt… and alertLogoutText… IDs fill the gap
	 * between alertCartridgeNotEmptyText (0x125) and alertLogoutTitle (0x12c). They are 2131624230
	 * to 2131624235, i.e. 0x126 to 0x12b.
	 */
	public static final int alertCartridgeChangeOrCalculateText = 0x7f0e0124;
	public static final int alertCartridgeNotEmptyText = 0x7f0e0125;
	public static final int alertLogoutTitle = 0x7f0e012c;
	/**
	 * Preceded by five decimal IDs, the alertPasswortReset… and alertPrivacyPolicy… entries at
	 * 2131624237 to 2131624241 (0x12d to 0x131).
	 */
	public static final int alertQrbLoginTextFalse = 0x7f0e0132;
	public static final int alertQrbLoginTextTrue = 0x7f0e0133;
	public static final int alertQrbLoginTitle = 0x7f0e0134;
	/**
	 * The four alertRename… IDs, 2131624247 to 2131624250 (0x137 to 0x13a), follow
	 * alertRemoveHandwerkerText (0x136), since 'm' sorts below 'n'. alertServicetalerLoginText
	 * resumes the hex list at 0x13b.
	 */
	public static final int alertRemoveHandwerker = 0x7f0e0135;
	public static final int alertRemoveHandwerkerText = 0x7f0e0136;
	public static final int alertServicetalerLoginText = 0x7f0e013b;
	public static final int alleSpuelungen = 0x7f0e013c;
	public static final int anlage = 0x7f0e013d;
	public static final int anrede = 0x7f0e013e;
	public static final int anredeFrau = 0x7f0e013f;
	public static final int anredeHerr = 0x7f0e0140;
	/**
	 * ansprechpartner (0x141) and anwesend (0x142) come just before this entry in decimal. After
	 * it, anwesenheitsleckageaktiv (2131624260 = 0x144) and the four anzahl… IDs (0x145 to 0x148)
	 * lead up to appStartTitle at 0x149.
	 */
	public static final int anwesenheitsleckage = 0x7f0e0143;
	public static final int appStartTitle = 0x7f0e0149;
	/**
	 * 0x14b lies between app_config_debug_remote_connect_initial_codenr (2131624266 = 0x14a) and
	 * appbar_scrolling_view_behavior (0x14c). Together with appStartTitle at 0x149, this shows the
	 * order after 'app': 'S' (83), then '_' (95), then 'b' (98).
	 */
	public static final int app_name = 0x7f0e014b;
	public static final int appbar_scrolling_view_behavior = 0x7f0e014c;
	public static final int armaturenantriegelungsfunktion = 0x7f0e014d;
	public static final int armaturenturbinenimpuls = 0x7f0e014e;
	public static final int armaturenzeitauf = 0x7f0e014f;
	public static final int armaturenzeitzu = 0x7f0e0150;
	/**
	 * ausgangshaerte (2131624274 = 0x152) is the decimal entry between this one (0x151) and
	 * autoFuellen (0x153).
	 */
	public static final int auf = 0x7f0e0151;
	public static final int autoFuellen = 0x7f0e0153;
	/**
	 * Declared without a value, so this is a blank final; the static initializer assigns
	 * 2131624276 (0x154), between autoFuellen (0x153) and back (0x155). Unlike the literal fields,
	 * it is not a compile-time constant. It cannot serve as a switch case label, and callers read
	 * it at run time instead of having it copied in.
	 */
	public static final int autoSpuelen;
	public static final int back = 0x7f0e0155;
	public static final int barcode_image = 0x7f0e0157;
	/**
	 * Assigned 2131624280 (0x158) in the static initializer. bar (2131624278 = 0x156) and
	 * barcode_image (0x157) lie between back and this entry.
	 */
	public static final int batteriespannung;
	public static final int bedienungsanleitung = 0x7f0e0159;
	public static final int behandlungszeitMax = 0x7f0e015a;
	public static final int benutzerdaten = 0x7f0e015b;
	/**
	 * bereich and bestaetigen get 2131624284 and 2131624285 (0x15c, 0x15d) from the static
	 * initializer. bestaetigenRegistrierung, at 0x15e, therefore sits directly after its prefix
	 * bestaetigen.
	 */
	public static final int bereich;
	public static final int bestaetigen;
	public static final int bestaetigenRegistrierung = 0x7f0e015e;
	public static final int betreuenderHandwerker = 0x7f0e015f;
	public static final int betriebsart = 0x7f0e0160;
	/**
	 * A blank final set to 2131624289 (0x161), between betriebsart (0x160) and
	 * bottom_sheet_behavior (0x162).
	 */
	public static final int bootloader_timeout;
	public static final int bottom_sheet_behavior = 0x7f0e0162;
	public static final int branche = 0x7f0e0163;
	public static final int btn_x = 0x7f0e0164;
	public static final int busnr = 0x7f0e0165;
	/**
	 * A blank final set to 2131624294 (0x166), the slot between busnr (0x165) and
	 * character_counter_pattern (0x167).
	 */
	public static final int cancel;
	public static final int character_counter_pattern = 0x7f0e0167;
	public static final int codePruefen = 0x7f0e0168;
	public static final int codeText = 0x7f0e0169;
	public static final int codeTitle = 0x7f0e016a;
	/**
	 * codeTitle2, codeTitleDevice, codeTitleProject and codenummer receive 2131624299 to
	 * 2131624302 (0x16b to 0x16e). codeTitle2 comes before codeTitleDevice because '2' (50) sorts
	 * below 'D' (68). codenummer follows the codeTitle group because 'T' sorts below 'n'.
	 */
	public static final int codeTitle2;
	public static final int codeTitleDevice;
	public static final int codeTitleProject;
	public static final int codenummer;
	public static final int codenummerInfo = 0x7f0e016f;
	public static final int codenummerInfoDetails = 0x7f0e0170;
	public static final int codenummerQrInfo = 0x7f0e0171;
	/**
	 * Nine IDs, 0x172 to 0x17a, form the config_cs_tools_ group. The next value, 0x17b, belongs to
	 * the first config_briterex_ field.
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
	/**
	 * The three coupon fields are blank finals set to 2131624315 to 2131624317, which are 0x17b to
	 * 0x17d. They continue straight on from
	 * config_cs_tools_string_permission_dlg_default_title_override (0x17a) up to csapi_name at
	 * 0x17e.
	 */
	public static final int config_briterex_string_coupon_assign_coins_title;
	public static final int config_briterex_string_coupon_header;
	public static final int config_briterex_string_coupon_scan_of_craftsman;
	public static final int config_briterex_string_csapi_name = 0x7f0e017e;
	/**
	 * invent_employee_header, invent_employee_text and myqr_header are assigned 2131624319 to
	 * 2131624321 (0x17f to 0x181). That makes name, at 0x182, the next hex literal.
	 */
	public static final int config_briterex_string_invent_employee_header;
	public static final int config_briterex_string_invent_employee_text;
	public static final int config_briterex_string_myqr_header;
	public static final int config_briterex_string_name = 0x7f0e0182;
	public static final int config_briterex_string_no_password = 0x7f0e0183;
	public static final int config_briterex_string_no_username = 0x7f0e0184;
	public static final int config_briterex_string_registration_address_form_female = 0x7f0e0185;
	/**
	 * The largest hex literal here, 0x186, is 2131624326 in decimal. The next field,
	 * config_briterex_string_registration_company, carries on at 2131624327 (0x187). Every value
	 * stays below Integer.MAX_VALUE, so all of them are positive ints.
	 */
	public static final int config_briterex_string_registration_address_form_male = 0x7f0e0186;

	/*
	 * Integer identifiers of the app's string resources.
	 */

	public static final int config_briterex_string_registration_company = 2131624327;
	public static final int config_briterex_string_registration_confirm = 2131624328;
	public static final int config_briterex_string_registration_confirm_info = 2131624329;
	public static final int config_briterex_string_registration_email = 2131624330;
	public static final int config_briterex_string_registration_email_repeat = 2131624331;
	public static final int config_briterex_string_registration_error = 2131624332;
	public static final int config_briterex_string_registration_fax = 2131624333;
	public static final int config_briterex_string_registration_form_of_address = 2131624334;
	public static final int config_briterex_string_registration_invalid_input = 2131624335;
	public static final int config_briterex_string_registration_invalid_password = 2131624336;
	public static final int config_briterex_string_registration_nickname = 2131624337;
	public static final int config_briterex_string_registration_ok = 2131624338;
	public static final int config_briterex_string_registration_password = 2131624339;
	public static final int config_briterex_string_registration_password_repeat = 2131624340;
	public static final int config_briterex_string_registration_phone = 2131624341;
	public static final int config_briterex_string_registration_prename = 2131624342;
	public static final int config_briterex_string_registration_succeeded = 2131624343;
	public static final int config_briterex_string_registration_surname = 2131624344;
	/**
	 * These three blank finals receive 2131624345 to 2131624347. That places them just above
	 * config_briterex_string_registration_surname (2131624344) and just below
	 * config_briterex_string_url_generate_qrcode (2131624348).
	 */
	public static final int config_briterex_string_scan_for_registration;
	public static final int config_briterex_string_unlock_code_subtitle;
	public static final int config_briterex_string_unlock_code_title;
	public static final int config_briterex_string_url_generate_qrcode = 2131624348;
	public static final int config_briterex_string_user = 2131624349;
	public static final int config_briterex_string_welcome_info = 2131624350;
	/**
	 * The thirteen config_syr_string_ blank finals from here through
	 * config_syr_string_briterex_logged_in_as get consecutive values, 2131624351 to 2131624363
	 * (0x19f to 0x1ab). The static initializer assigns them in the same order they are declared.
	 */
	public static final int config_syr_string_connect_api_url;
	public static final int config_syr_string_connect_csapi_crypt_password;
	public static final int config_syr_string_connect_csapi_crypt_vector;
	public static final int config_syr_string_connect_csapi_name;
	public static final int config_syr_string_connect_projects_develop_search_initial_filter;
	public static final int config_syr_string_connect_statistic_language;
	public static final int config_syr_string_connect_statistic_region;
	public static final int config_syr_string_connect_user_role_craftsman;
	public static final int config_syr_string_connect_user_role_customer;
	public static final int config_syr_string_connect_user_role_project_viewer;
	public static final int config_syr_string_qr_url_products_info;
	public static final int config_syr_string_qr_url_products_info_detector;
	public static final int config_syr_string_briterex_logged_in_as;
	/**
	 * This value is 20 above config_briterex_string_registration_surname (2131624344), matching the
	 * twenty names that sit between them in sort order.
	 */
	public static final int config_syr_string_briterex_no_password = 2131624364;
	public static final int config_syr_string_briterex_not_a_member = 2131624365;
	/**
	 * A blank final assigned 2131624366, the value between config_syr_string_briterex_not_a_member
	 * (2131624365) and config_syr_string_briterex_register_craftsman (2131624367).
	 */
	public static final int config_syr_string_briterex_not_logged_in;
	public static final int config_syr_string_briterex_register_craftsman = 2131624367;
	public static final int config_syr_string_briterex_registration_succeeded = 2131624368;
	public static final int config_syr_string_briterex_show_further_btn = 2131624369;
	public static final int config_syr_string_briterex_show_further_text = 2131624370;
	public static final int config_syr_string_briterex_url_generate_qrcode = 2131624371;
	public static final int config_syr_string_briterex_url_info = 2131624372;
	/**
	 * Decimal 2131624373 is 0x7f0e01b5, directly after config_syr_string_briterex_url_info
	 * (2131624372).
	 */
	public static final int connect = 2131624373;
	public static final int connectionFailText = 2131624374;
	/**
	 * connectionInfo (2131624375) and connectionInfoCode (2131624377) are assigned in the static
	 * initializer. They bracket the literal connectionInfo2 (2131624376), since '2' sorts below
	 * 'C'.
	 */
	public static final int connectionInfo;
	public static final int connectionInfo2 = 2131624376;
	public static final int connectionInfoCode;
	public static final int connectionInfoDevice = 2131624378;
	public static final int connectionInfoFlushing = 2131624379;
	public static final int connectionInfoLogin = 2131624380;
	public static final int connectionInfoRegister = 2131624381;
	public static final int connectionInfoServer = 2131624382;
	public static final int connectionInfoServer2 = 2131624383;
	public static final int connectionInfoServer3 = 2131624384;
	public static final int connectionInfoValveInMotion = 2131624385;
	public static final int connectionPleaseWait = 2131624386;
	public static final int connectionfail = 2131624387;
	public static final int connectionfailed = 2131624388;
	/**
	 * Six consecutive IDs, 2131624389 to 2131624394, ordered by the word after contents_.
	 */
	public static final int contents_contact = 2131624389;
	public static final int contents_email = 2131624390;
	public static final int contents_location = 2131624391;
	public static final int contents_phone = 2131624392;
	public static final int contents_sms = 2131624393;
	public static final int contents_text = 2131624394;
	/**
	 * Assigned 2131624395 and 2131624396 in the static initializer, between contents_text
	 * (2131624394) and copy (2131624397).
	 */
	public static final int converter_bootloader_version;
	public static final int converter_firmware_version;
	public static final int copy = 2131624397;
	public static final int cs_cost_warning = 2131624398;
	public static final int cs_cost_warning_override = 2131624399;
	public static final int cs_empty = 2131624400;
	public static final int cs_error_noInternetConnection = 2131624401;
	public static final int cs_error_noInternetConnection_override = 2131624402;
	public static final int cs_error_noPdfApplication = 2131624403;
	public static final int cs_gps = 2131624404;
	public static final int cs_gps_disabled = 2131624405;
	public static final int cs_imprint_url = 2131624406;
	public static final int cs_loremIpsum_long = 2131624407;
	public static final int cs_loremIpsum_mid = 2131624408;
	public static final int cs_loremIpsum_midlong = 2131624409;
	/**
	 * A blank final set to 2131624410. It follows cs_loremIpsum_midlong (2131624409), since 'm'
	 * sorts below 's', and precedes cs_no (2131624411).
	 */
	public static final int cs_loremIpsum_short;
	public static final int cs_no = 2131624411;
	public static final int cs_no_location_found = 2131624412;
	public static final int cs_open = 2131624413;
	public static final int cs_question_delete_datasheet = 2131624414;
	public static final int cs_question_enable_gps = 2131624415;
	public static final int cs_search_gps = 2131624416;
	public static final int cs_select_action = 2131624417;
	public static final int cs_space = 2131624418;
	public static final int cs_str_resolution_value = 2131624419;
	/**
	 * The cs_symbol_ IDs run from 2131624420 to 2131624439. Six of them are blank finals set in
	 * the static initializer: circle_filled, degree, hypen, not_available, plus and three_dots.
	 * cs_symbol_3_points comes first because '3' sorts below every letter. cs_symbol_arrowRight2
	 * (2131624423) precedes cs_symbol_arrow_down (2131624424) because 'R' sorts below '_'.
	 */
	public static final int cs_symbol_3_points = 2131624420;
	public static final int cs_symbol_arrowLeft2 = 2131624421;
	public static final int cs_symbol_arrowRight = 2131624422;
	public static final int cs_symbol_arrowRight2 = 2131624423;
	public static final int cs_symbol_arrow_down = 2131624424;
	public static final int cs_symbol_arrow_up = 2131624425;
	public static final int cs_symbol_asterisk = 2131624426;
	public static final int cs_symbol_checkmark = 2131624427;
	public static final int cs_symbol_circle_filled;
	public static final int cs_symbol_degree;
	public static final int cs_symbol_equals = 2131624430;
	public static final int cs_symbol_hypen;
	public static final int cs_symbol_minus = 2131624432;
	public static final int cs_symbol_not_available;
	public static final int cs_symbol_phi = 2131624434;
	public static final int cs_symbol_plus;
	public static final int cs_symbol_question_mark = 2131624436;
	public static final int cs_symbol_super_minus = 2131624437;
	public static final int cs_symbol_super_one = 2131624438;
	public static final int cs_symbol_three_dots;
	public static final int cs_tab = 2131624440;
	public static final int cs_text_connectionPleaseWait = 2131624441;
	public static final int cs_text_connectionPleaseWait_override = 2131624442;
	public static final int cs_text_delete = 2131624443;
	public static final int cs_text_page_under_construction = 2131624444;
	public static final int cs_time_am = 2131624445;
	public static final int cs_time_pm = 2131624446;
	public static final int cs_tools_string_csapi_login_file_crypt_password = 2131624447;
	public static final int cs_tools_string_csapi_login_file_crypt_vector = 2131624448;
	public static final int cs_tools_string_csapi_login_password_crypt_password = 2131624449;
	public static final int cs_tools_string_csapi_login_password_crypt_vector = 2131624450;
	public static final int cs_tools_string_signature_view_crypt_password = 2131624451;
	public static final int cs_tools_string_signature_view_crypt_vector = 2131624452;
	/**
	 * The cs_unit_ IDs fill 2131624453 to 2131624478 without a break. Nine of them are blank
	 * finals set in the static initializer: german_hardness, grad_celsius, grad_fahrenheit, kg,
	 * litre_per_hour, litre_per_minute, m, microsiemens and procent.
	 */
	public static final int cs_unit_degree_english_hardness = 2131624453;
	public static final int cs_unit_degree_french_hardness = 2131624454;
	public static final int cs_unit_degree_german_hardness;
	public static final int cs_unit_gr_per_gal_us = 2131624456;
	public static final int cs_unit_grad_celsius;
	public static final int cs_unit_grad_fahrenheit;
	public static final int cs_unit_kg;
	public static final int cs_unit_kw = 2131624460;
	public static final int cs_unit_kwh = 2131624461;
	/**
	 * litre (2131624462) precedes litre_per_hour and litre_per_minute (2131624463, 2131624464).
	 * cs_unit_m (2131624465) precedes cs_unit_m2 and cs_unit_m3. In each case the shorter name
	 * takes the lower value.
	 */
	public static final int cs_unit_litre = 2131624462;
	public static final int cs_unit_litre_per_hour;
	public static final int cs_unit_litre_per_minute;
	public static final int cs_unit_m;
	public static final int cs_unit_m2 = 2131624466;
	public static final int cs_unit_m3 = 2131624467;
	public static final int cs_unit_meter_water_column = 2131624468;
	public static final int cs_unit_mg_ca2plus_per_litre = 2131624469;
	public static final int cs_unit_mg_ca_co3_per_litre = 2131624470;
	public static final int cs_unit_mg_cao_per_litre = 2131624471;
	public static final int cs_unit_mg_mg2plus_per_litre = 2131624472;
	public static final int cs_unit_microsiemens;
	public static final int cs_unit_mmol_per_l = 2131624474;
	public static final int cs_unit_mval_per_litre = 2131624475;
	public static final int cs_unit_ppm = 2131624476;
	public static final int cs_unit_procent;
	public static final int cs_unit_w = 2131624478;
	public static final int cs_yes = 2131624479;
	public static final int cs_zxing_string_qr_history_wifi_crypt_password = 2131624480;
	public static final int cs_zxing_string_qr_history_wifi_crypt_vector = 2131624481;
	/**
	 * currentTime and day are blank finals set to 2131624482 and 2131624483, right after the two
	 * cs_zxing_ IDs (2131624480, 2131624481).
	 */
	public static final int currentTime;
	public static final int day;
	public static final int deaktivatehours = 2131624484;
	public static final int deaktivateminutes = 2131624485;
	/**
	 * deaktivieren (2131624486) and deaktiviert (2131624487) are assigned in the static
	 * initializer. They come after deaktivatehours and deaktivateminutes (2131624484, 2131624485),
	 * because 'a' sorts below 'i'.
	 */
	public static final int deaktivieren;
	public static final int deaktiviert;
	public static final int delete = 2131624488;
	public static final int deleteAll = 2131624489;
	/**
	 * A blank final set to 2131624490. deleteAll (2131624489) gets the lower value because 'A'
	 * (65) sorts below '_' (95).
	 */
	public static final int delete_photo;
	public static final int details = 2131624491;
	public static final int device_allinone_guide_enableap_text = 2131624492;
	public static final int device_allinone_guide_enableap_title = 2131624493;
	/**
	 * The seventeen device_allinone_status_alarm_reason_ IDs run from 2131624494 to 2131624510.
	 * The remedy IDs start at 2131624511 and the title IDs at 2131624528, each list in the same
	 * name order. For any alarm, the remedy is the reason plus 17 and the title is the reason plus
	 * 34. CartridgeDepletedAlarm, for example, is 2131624494, 2131624511 and 2131624528.
	 */
	public static final int device_allinone_status_alarm_reason_CartridgeDepletedAlarm = 2131624494;
	public static final int device_allinone_status_alarm_reason_CartridgeVolumeWarning = 2131624495;
	public static final int device_allinone_status_alarm_reason_ConductivitySensor2Error = 2131624496;
	public static final int device_allinone_status_alarm_reason_ConductivitySensorError = 2131624497;
	public static final int device_allinone_status_alarm_reason_EndSwitch = 2131624498;
	public static final int device_allinone_status_alarm_reason_FillCyclesExceeded = 2131624499;
	public static final int device_allinone_status_alarm_reason_FlowSensorError = 2131624500;
	public static final int device_allinone_status_alarm_reason_LimaCommunicationError = 2131624501;
	public static final int device_allinone_status_alarm_reason_LowBattery = 2131624502;
	public static final int device_allinone_status_alarm_reason_LowInputPressure = 2131624503;
	public static final int device_allinone_status_alarm_reason_PowerInterrupted = 2131624504;
	public static final int device_allinone_status_alarm_reason_PressureSensor2Error = 2131624505;
	public static final int device_allinone_status_alarm_reason_PressureSensorError = 2131624506;
	public static final int device_allinone_status_alarm_reason_TargetPressureUnreachable = 2131624507;
	public static final int device_allinone_status_alarm_reason_TemperatureSensorError = 2131624508;
	public static final int device_allinone_status_alarm_reason_TimeLeakage = 2131624509;
	public static final int device_allinone_status_alarm_reason_VolumeLeakage = 2131624510;
	/**
	 * In each of the three allinone alarm lists, ConductivitySensor2Error sits one below
	 * ConductivitySensorError, because '2' sorts below 'E'. Here they are 2131624513 and
	 * 2131624514.
	 */
	public static final int device_allinone_status_alarm_remedy_CartridgeDepletedAlarm = 2131624511;
	public static final int device_allinone_status_alarm_remedy_CartridgeVolumeWarning = 2131624512;
	public static final int device_allinone_status_alarm_remedy_ConductivitySensor2Error = 2131624513;
	public static final int device_allinone_status_alarm_remedy_ConductivitySensorError = 2131624514;
	public static final int device_allinone_status_alarm_remedy_EndSwitch = 2131624515;
	public static final int device_allinone_status_alarm_remedy_FillCyclesExceeded = 2131624516;
	public static final int device_allinone_status_alarm_remedy_FlowSensorError = 2131624517;
	public static final int device_allinone_status_alarm_remedy_LimaCommunicationError = 2131624518;
	public static final int device_allinone_status_alarm_remedy_LowBattery = 2131624519;
	public static final int device_allinone_status_alarm_remedy_LowInputPressure = 2131624520;
	public static final int device_allinone_status_alarm_remedy_PowerInterrupted = 2131624521;
	public static final int device_allinone_status_alarm_remedy_PressureSensor2Error = 2131624522;
	public static final int device_allinone_status_alarm_remedy_PressureSensorError = 2131624523;
	public static final int device_allinone_status_alarm_remedy_TargetPressureUnreachable = 2131624524;
	public static final int device_allinone_status_alarm_remedy_TemperatureSensorError = 2131624525;
	public static final int device_allinone_status_alarm_remedy_TimeLeakage = 2131624526;
	public static final int device_allinone_status_alarm_remedy_VolumeLeakage = 2131624527;
	public static final int device_allinone_status_alarm_title_CartridgeDepletedAlarm = 2131624528;
	public static final int device_allinone_status_alarm_title_CartridgeVolumeWarning = 2131624529;
	public static final int device_allinone_status_alarm_title_ConductivitySensor2Error = 2131624530;
	public static final int device_allinone_status_alarm_title_ConductivitySensorError = 2131624531;
	public static final int device_allinone_status_alarm_title_EndSwitch = 2131624532;
	public static final int device_allinone_status_alarm_title_FillCyclesExceeded = 2131624533;
	public static final int device_allinone_status_alarm_title_FlowSensorError = 2131624534;
	public static final int device_allinone_status_alarm_title_LimaCommunicationError = 2131624535;
	public static final int device_allinone_status_alarm_title_LowBattery = 2131624536;
	public static final int device_allinone_status_alarm_title_LowInputPressure = 2131624537;
	public static final int device_allinone_status_alarm_title_PowerInterrupted = 2131624538;
	public static final int device_allinone_status_alarm_title_PressureSensor2Error = 2131624539;
	public static final int device_allinone_status_alarm_title_PressureSensorError = 2131624540;
	public static final int device_allinone_status_alarm_title_TargetPressureUnreachable = 2131624541;
	public static final int device_allinone_status_alarm_title_TemperatureSensorError = 2131624542;
	public static final int device_allinone_status_alarm_title_TimeLeakage = 2131624543;
	public static final int device_allinone_status_alarm_title_VolumeLeakage = 2131624544;
	/**
	 * The device_allinone_status_ IDs, 2131624545 to 2131624566, continue straight after the last
	 * allinone alarm title (2131624544).
	 */
	public static final int device_allinone_status_battery_voltage = 2131624545;
	public static final int device_allinone_status_cartridge_capacity_warning_threshold = 2131624546;
	public static final int device_allinone_status_cartridge_size = 2131624547;
	public static final int device_allinone_status_cartridge_size_custom = 2131624548;
	public static final int device_allinone_status_cartridge_type = 2131624549;
	public static final int device_allinone_status_conductivity_input = 2131624550;
	public static final int device_allinone_status_conductivity_output = 2131624551;
	public static final int device_allinone_status_filling_cycles = 2131624552;
	/**
	 * filling_mode (2131624553) precedes its _activate, _activated, _deactivate and _inactive
	 * variants (2131624554 to 2131624557). _activate comes before _activated because it is the
	 * shorter prefix.
	 */
	public static final int device_allinone_status_filling_mode = 2131624553;
	public static final int device_allinone_status_filling_mode_activate = 2131624554;
	public static final int device_allinone_status_filling_mode_activated = 2131624555;
	public static final int device_allinone_status_filling_mode_deactivate = 2131624556;
	public static final int device_allinone_status_filling_mode_inactive = 2131624557;
	public static final int device_allinone_status_fillings_period = 2131624558;
	public static final int device_allinone_status_inlet_pressure = 2131624559;
	public static final int device_allinone_status_max_filling_charges = 2131624560;
	public static final int device_allinone_status_max_filling_duration = 2131624561;
	public static final int device_allinone_status_rawwaterhardness = 2131624562;
	public static final int device_allinone_status_recent_filling_volume = 2131624563;
	public static final int device_allinone_status_remaining_capacity = 2131624564;
	public static final int device_allinone_status_system_pressure = 2131624565;
	public static final int device_allinone_status_target_pressure = 2131624566;
	/**
	 * The networking IDs run from 2131624567 to 2131624579. The two connectfailed_action_ entries
	 * (2131624569, 2131624570) are blank finals. They come just before the
	 * connectfailed_default_text literal at 2131624571.
	 */
	public static final int device_common_networking_loadingindicator_apdisconnecting_bottom = 2131624567;
	public static final int device_common_networking_loadingindicator_apdisconnecting_top = 2131624568;
	public static final int device_common_networking_prompt_connectfailed_action_connectmanually;
	public static final int device_common_networking_prompt_connectfailed_action_retry;
	public static final int device_common_networking_prompt_connectfailed_default_text = 2131624571;
	public static final int device_common_networking_prompt_connectfailed_lostconnection_text = 2131624572;
	public static final int device_common_networking_prompt_connectfailed_noautoconnect_text = 2131624573;
	public static final int device_common_networking_prompt_connectfailed_title = 2131624574;
	public static final int device_common_networking_prompt_connectmanually_action_copykey = 2131624575;
	public static final int device_common_networking_prompt_connectmanually_text = 2131624576;
	public static final int device_common_networking_prompt_connectmanually_title = 2131624577;
	public static final int device_common_networking_prompt_disconnectfailed_text = 2131624578;
	public static final int device_common_networking_prompt_disconnectfailed_title = 2131624579;
	/**
	 * The device_common_status_ IDs span 2131624580 to 2131624595. Ten of the sixteen are blank
	 * finals set in the static initializer. Only codenumber, connection_alert,
	 * connection_neverseen, connection_offline, connection_online and type have literals.
	 */
	public static final int device_common_status_accesspointtimeout;
	public static final int device_common_status_codenumber = 2131624581;
	public static final int device_common_status_connection;
	public static final int device_common_status_connection_alert = 2131624583;
	public static final int device_common_status_connection_local;
	public static final int device_common_status_connection_neverseen = 2131624585;
	public static final int device_common_status_connection_offline = 2131624586;
	public static final int device_common_status_connection_online = 2131624587;
	public static final int device_common_status_connection_standby;
	public static final int device_common_status_firmware;
	public static final int device_common_status_gateway;
	public static final int device_common_status_ipaddress;
	public static final int device_common_status_macaddress;
	public static final int device_common_status_protocol;
	public static final int device_common_status_serialnumber;
	public static final int device_common_status_type = 2131624595;
	/**
	 * Five consecutive IDs, 2131624596 to 2131624600. They fall between device_common_status_type
	 * (2131624595) and the device_lex_ values, which start at 2131624601.
	 */
	public static final int device_hygienemodule_status_flushperiod = 2131624596;
	public static final int device_hygienemodule_status_flushvolume = 2131624597;
	public static final int device_hygienemodule_status_stagnationperiod = 2131624598;
	public static final int device_hygienemodule_status_temperature_cold = 2131624599;
	public static final int device_hygienemodule_status_temperature_warm = 2131624600;
	/**
	 * All sixty device_lex_status_alarm_ fields are blank finals. The static initializer gives
	 * reasons 2131624601 to 2131624620, remedies 2131624621 to 2131624640 and titles 2131624641 to
	 * 2131624660, each list in the same name order. So for any alarm, remedy = reason + 20 and
	 * title = reason + 40. BrineLevelHigh, for example, is 2131624601, 2131624621 and 2131624641.
	 */
	public static final int device_lex_status_alarm_reason_BrineLevelHigh;
	public static final int device_lex_status_alarm_reason_BrineLevelLow;
	public static final int device_lex_status_alarm_reason_ChlorGenerator;
	public static final int device_lex_status_alarm_reason_ConductivitySensorError;
	public static final int device_lex_status_alarm_reason_EndSwitch;
	public static final int device_lex_status_alarm_reason_ExternalSensorLeakage;
	public static final int device_lex_status_alarm_reason_LowSalt;
	public static final int device_lex_status_alarm_reason_MaxFlowLeakage;
	public static final int device_lex_status_alarm_reason_MicroLeakage;
	public static final int device_lex_status_alarm_reason_NoNetworkConnection;
	public static final int device_lex_status_alarm_reason_NoSalt;
	public static final int device_lex_status_alarm_reason_PressureSensorError;
	public static final int device_lex_status_alarm_reason_PressureTooHigh;
	public static final int device_lex_status_alarm_reason_PressureTooLow;
	public static final int device_lex_status_alarm_reason_TemperatureSensorError;
	public static final int device_lex_status_alarm_reason_TimeLeakage;
	public static final int device_lex_status_alarm_reason_TurbineBlocked;
	public static final int device_lex_status_alarm_reason_ValveMalfunction;
	public static final int device_lex_status_alarm_reason_VolumeLeakage;
	public static final int device_lex_status_alarm_reason_VolumeLeakageApproaching;
	/**
	 * Declared in the same name order as the reasons. VolumeLeakageApproaching follows
	 * VolumeLeakage in every lex list, with the longer name taking the next value; here the
	 * remedies are 2131624639 and 2131624640.
	 */
	public static final int device_lex_status_alarm_remedy_BrineLevelHigh;
	public static final int device_lex_status_alarm_remedy_BrineLevelLow;
	public static final int device_lex_status_alarm_remedy_ChlorGenerator;
	public static final int device_lex_status_alarm_remedy_ConductivitySensorError;
	public static final int device_lex_status_alarm_remedy_EndSwitch;
	public static final int device_lex_status_alarm_remedy_ExternalSensorLeakage;
	public static final int device_lex_status_alarm_remedy_LowSalt;
	public static final int device_lex_status_alarm_remedy_MaxFlowLeakage;
	public static final int device_lex_status_alarm_remedy_MicroLeakage;
	public static final int device_lex_status_alarm_remedy_NoNetworkConnection;
	public static final int device_lex_status_alarm_remedy_NoSalt;
	public static final int device_lex_status_alarm_remedy_PressureSensorError;
	public static final int device_lex_status_alarm_remedy_PressureTooHigh;
	public static final int device_lex_status_alarm_remedy_PressureTooLow;
	public static final int device_lex_status_alarm_remedy_TemperatureSensorError;
	public static final int device_lex_status_alarm_remedy_TimeLeakage;
	public static final int device_lex_status_alarm_remedy_TurbineBlocked;
	public static final int device_lex_status_alarm_remedy_ValveMalfunction;
	public static final int device_lex_status_alarm_remedy_VolumeLeakage;
	public static final int device_lex_status_alarm_remedy_VolumeLeakageApproaching;
	/**
	 * Only five of the twenty lex title fields are declared here; the other fifteen appear further
	 * down in a different order. Declaration order has no effect, because the static initializer
	 * assigns each one by name. BrineLevelHigh through EndSwitch get 2131624641 to 2131624645.
	 */
	public static final int device_lex_status_alarm_title_BrineLevelHigh;
	public static final int device_lex_status_alarm_title_BrineLevelLow;
	public static final int device_lex_status_alarm_title_ChlorGenerator;
	public static final int device_lex_status_alarm_title_ConductivitySensorError;
	public static final int device_lex_status_alarm_title_EndSwitch;


	
	/**
	 * These ten pairing fields and the two unpair fields declared later are all blank finals. The
	 * static initializer assigns them 2131624934 to 2131624945 in name order, not in the order
	 * written here. For example: button_pairdevice 2131624934, no_devices 2131624935, prompt_title
	 * 2131624936, select_safefloor 2131624937.
	 */
	public static final int devicesettings_safetech_pairing_button_pairdevice;
	public static final int devicesettings_safetech_pairing_select_safefloor;
	public static final int devicesettings_safetech_pairing_no_devices;
	public static final int devicesettings_safetech_pairing_text_failure;
	public static final int devicesettings_safetech_pairing_text_success;
	public static final int devicesettings_safetech_pairing_text_unpair_failure;
	public static final int devicesettings_safetech_pairing_text_unpair_prompt;
	public static final int devicesettings_safetech_pairing_text_unpair_action;
	public static final int devicesettings_safetech_pairing_prompt_title;
	public static final int devicesettings_safetech_pairing_text_guide;
	/**
	 * From here on, declarations are grouped by topic rather than sorted, so the values jump
	 * around. This field is 2131624904, the blank finals above reach 2131624945, and
	 * devicesettings_lex_title below is 2131624911.
	 */
	public static final int devicesettings_lex_pairing_text_guide = 2131624904;
	
	/**
	 * The static initializer sets these five blank finals to 2131624896 and 2131624898 to
	 * 2131624901. The value 2131624897 belongs to
	 * devicesettings_common_status_section_filling_mode, which is declared with a literal further
	 * down.
	 */
	public static final int devicesettings_common_status_section_general;
	public static final int devicesettings_common_status_section_watertreatment;
	public static final int devicesettings_common_status_section_leakage;
	public static final int devicesettings_common_status_section_device;
	public static final int devicesettings_common_status_section_network;
	
	/**
	 * 2131624911 falls between the devicesettings_lex_regeneration_ values (2131624907 to
	 * 2131624910) and devicesettings_lex_watertreatment (2131624912).
	 */
	public static final int devicesettings_lex_title = 2131624911;
	
	public static final int devicesettings_lex_watertreatment = 2131624912;
	/**
	 * Assigned 2131624905 to 2131624910 in name order: prompt_regenerationstart_text,
	 * prompt_regenerationstart_title, regeneration_interval, regeneration_isrunning,
	 * regeneration_startnow, regeneration_time. The order written here differs.
	 */
	public static final int devicesettings_lex_prompt_regenerationstart_text;
	public static final int devicesettings_lex_prompt_regenerationstart_title;
	public static final int devicesettings_lex_regeneration_time;
	public static final int devicesettings_lex_regeneration_interval;
	public static final int devicesettings_lex_regeneration_isrunning;
	public static final int devicesettings_lex_regeneration_startnow;
	
	/**
	 * 2131624903 is one above devicesettings_common_status_title (2131624902) and one below
	 * devicesettings_lex_pairing_text_guide (2131624904).
	 */
	public static final int devicesettings_lex_leakageprotection = 2131624903;
	/**
	 * Four blank finals from different groups, set to 2131624930, 2131624895, 2131624880 and
	 * 2131624881 in the order declared. needmoredata precedes nodata because 'e' sorts below 'o'.
	 */
	public static final int devicesettings_safetech_button_rotatedisplay;
	public static final int devicesettings_common_status_descriptor_onlinestatus;
	public static final int devicesettings_common_statistics_label_needmoredata;
	public static final int devicesettings_common_statistics_label_nodata;
	
	/**
	 * 2131624886 and 2131624887 come directly after the temperatures_minimum label (2131624885)
	 * and before legend_temporarilyoffline (2131624888).
	 */
	public static final int devicesettings_common_statistics_legend_currentyear = 2131624886;
	public static final int devicesettings_common_statistics_legend_previousyear = 2131624887;
	
	/**
	 * Eleven device_lex_status_ fields are declared here and just below. Only softeningsalt has a
	 * literal, 2131624667. The static initializer fills the other ten from 2131624661 to
	 * 2131624671 in name order: currentflow 2131624661, rawwaterhardness 2131624662,
	 * regenerationinterval 2131624663, and so on up to waterhardness 2131624671.
	 */
	public static final int device_lex_status_type;
	public static final int device_lex_status_saltstorage;
	public static final int device_lex_status_softeningsalt = 2131624667;
	public static final int device_lex_status_rawwaterhardness;
	public static final int device_lex_status_softwaterhardness;
	public static final int device_lex_status_waterhardness;
	public static final int device_lex_status_remainingcapacity;
	public static final int device_lex_status_currentflow;
	public static final int device_lex_status_softvolume;
	public static final int device_lex_status_regenerationtime;
	
	public static final int device_lex_status_regenerationinterval;
	/**
	 * The remaining fifteen lex title fields. Sorted by name they take 2131624646 to 2131624660:
	 * ExternalSensorLeakage 2131624646, LowSalt 2131624647, MaxFlowLeakage 2131624648, and so on
	 * up to VolumeLeakageApproaching 2131624660.
	 */
	public static final int device_lex_status_alarm_title_NoSalt;
	public static final int device_lex_status_alarm_title_LowSalt;
	public static final int device_lex_status_alarm_title_NoNetworkConnection;
	public static final int device_lex_status_alarm_title_MicroLeakage;
	public static final int device_lex_status_alarm_title_TimeLeakage;
	public static final int device_lex_status_alarm_title_TurbineBlocked;
	public static final int device_lex_status_alarm_title_TemperatureSensorError;
	public static final int device_lex_status_alarm_title_PressureSensorError;
	public static final int device_lex_status_alarm_title_PressureTooHigh;
	public static final int device_lex_status_alarm_title_PressureTooLow;
	public static final int device_lex_status_alarm_title_ValveMalfunction;
	public static final int device_lex_status_alarm_title_MaxFlowLeakage;
	public static final int device_lex_status_alarm_title_VolumeLeakage;
	public static final int device_lex_status_alarm_title_VolumeLeakageApproaching;
	public static final int device_lex_status_alarm_title_ExternalSensorLeakage;
	
	/**
	 * The title is declared first, but the static initializer gives enableap_text 2131624672 and
	 * enableap_title 2131624673, because 'te' sorts below 'ti'.
	 */
	public static final int device_safefloor_guide_enableap_title;
	public static final int device_safefloor_guide_enableap_text;
	
	/**
	 * Sixteen blank finals assigned 2131624674 to 2131624689 in name order. alarm_disabled,
	 * declared tenth, gets the lowest value, 2131624674. Each _short variant is one above its full
	 * name, e.g. alarm_humidity_max 2131624676 and alarm_humidity_max_short 2131624677.
	 */
	public static final int device_safefloor_status_alarm_duration;
	public static final int device_safefloor_status_alarm_temperature_min;
	public static final int device_safefloor_status_alarm_temperature_max;
	public static final int device_safefloor_status_alarm_humidity_min;
	public static final int device_safefloor_status_alarm_humidity_max;
	public static final int device_safefloor_status_alarm_temperature_min_short;
	public static final int device_safefloor_status_alarm_temperature_max_short;
	public static final int device_safefloor_status_alarm_humidity_min_short;
	public static final int device_safefloor_status_alarm_humidity_max_short;
	public static final int device_safefloor_status_alarm_disabled;
	public static final int device_safefloor_status_battery;
	public static final int device_safefloor_status_temperature;
	public static final int device_safefloor_status_humidity;
	public static final int device_safefloor_status_weathermeasureperiod;
	public static final int device_safefloor_status_serverconnectperiod;
	public static final int device_safefloor_status_leakdetected;
	/**
	 * At 2131624926 the title is the highest devicesettings_safet_ value. The six buttons declared
	 * below hold 2131624920 to 2131624925, so the title is declared first but numbered last.
	 */
	public static final int devicesettings_safet_title = 2131624926;
	public static final int devicesettings_safet_button_leakprotect_deactivate = 2131624920;
	public static final int devicesettings_safet_button_leakprotect_inactive = 2131624921;
	public static final int devicesettings_safet_button_setabsence_end = 2131624922;
	public static final int devicesettings_safet_button_setabsence_end_secondtext = 2131624923;
	public static final int devicesettings_safet_button_setabsence_start = 2131624924;
	public static final int devicesettings_safet_button_setabsence_start_secondtext = 2131624925;
	
	/**
	 * Fifteen literals from 2131624710 to 2131624724, whose values follow name order but not
	 * declaration order. For example: batteryvoltage 2131624710, cumulatedvolume 2131624711,
	 * currentflow 2131624712, inputpressure 2131624713, valve 2131624724.
	 */
	public static final int device_safet_status_batteryvoltage = 2131624710;
	public static final int device_safet_status_inputpressure = 2131624713;
	public static final int device_safet_status_currentflow = 2131624712;
	public static final int device_safet_status_temperature = 2131624723;
	public static final int device_safet_status_valve = 2131624724;
	public static final int device_safet_status_cumulatedvolume = 2131624711;
	public static final int device_safet_status_leakprotection = 2131624714;
	public static final int device_safet_status_leakprotection_deactivatedfor = 2131624715;
	
	/**
	 * absence_end (2131624716), absence_plannedtime (2131624717) and absence_start (2131624718)
	 * all precede absent (2131624719). After 'absen', 'c' (99) sorts below 't' (116).
	 */
	public static final int device_safet_status_leaksetting_present = 2131624722;
	public static final int device_safet_status_leaksetting_absent = 2131624719;
	public static final int device_safet_status_leaksetting_absence_start = 2131624718;
	public static final int device_safet_status_leaksetting_absence_end = 2131624716;
	public static final int device_safet_status_leaksetting_absence_plannedtime = 2131624717;
	public static final int device_safet_status_leaksetting_maxuninterruptedflowtime = 2131624720;
	public static final int device_safet_status_leaksetting_maxuninterruptedflowtime_disabled = 2131624721;

	/**
	 * Reason and remedy IDs are declared in pairs, and in each of the ten pairs the remedy is the
	 * reason plus 10. Examples: MicroLeakage 2131624695 and 2131624705, AwayLeakage 2131624690 and
	 * 2131624700, EndSwitch 2131624691 and 2131624701.
	 */
	public static final int device_safet_status_alarm_reason_MicroLeakage = 2131624695;
	public static final int device_safet_status_alarm_remedy_MicroLeakage = 2131624705;
	public static final int device_safet_status_alarm_reason_TimeLeakage = 2131624697;
	public static final int device_safet_status_alarm_remedy_TimeLeakage = 2131624707;
	public static final int device_safet_status_alarm_reason_MaxFlowLeakage = 2131624694;
	public static final int device_safet_status_alarm_remedy_MaxFlowLeakage = 2131624704;
	public static final int device_safet_status_alarm_reason_VolumeLeakage = 2131624699;
	public static final int device_safet_status_alarm_remedy_VolumeLeakage = 2131624709;
	public static final int device_safet_status_alarm_reason_TurbineBlocked = 2131624698;
	public static final int device_safet_status_alarm_remedy_TurbineBlocked = 2131624708;
	public static final int device_safet_status_alarm_reason_AwayLeakage = 2131624690;
	public static final int device_safet_status_alarm_remedy_AwayLeakage = 2131624700;
	public static final int device_safet_status_alarm_reason_TimeFlowExceeded = 2131624696;
	public static final int device_safet_status_alarm_remedy_TimeFlowExceeded = 2131624706;
	public static final int device_safet_status_alarm_reason_ExternalSensor1Leakage = 2131624692;
	public static final int device_safet_status_alarm_remedy_ExternalSensor1Leakage = 2131624702;
	public static final int device_safet_status_alarm_reason_ExternalSensor2Leakage = 2131624693;
	public static final int device_safet_status_alarm_remedy_ExternalSensor2Leakage = 2131624703;
	public static final int device_safet_status_alarm_reason_EndSwitch = 2131624691;
	public static final int device_safet_status_alarm_remedy_EndSwitch = 2131624701;
	
	/**
	 * The twenty-four devicesettings_allinone_ literals cover 2131624811 to 2131624834 without
	 * gaps. The title, declared first, has the largest value; capacity_warning_threshold, declared
	 * last, has the smallest.
	 */
	public static final int devicesettings_allinone_title = 2131624834;
	public static final int devicesettings_allinone_max_filling_duration = 2131624820;
	public static final int devicesettings_allinone_cartridge_type = 2131624813;
	public static final int devicesettings_allinone_cartridge_size = 2131624812;
	public static final int devicesettings_allinone_fill_cycles = 2131624814;
	public static final int devicesettings_allinone_target_pressure = 2131624833;
	public static final int devicesettings_allinone_initial_filling = 2131624816;
	public static final int devicesettings_allinone_manual_filling = 2131624818;
	public static final int devicesettings_allinone_leakage_protection = 2131624817;
	public static final int devicesettings_allinone_fill_cycles_period = 2131624815;
	public static final int devicesettings_allinone_max_filling_charges = 2131624819;
	public static final int devicesettings_allinone_statistics_recent_filling_volume = 2131624832;
	/**
	 * filling_volume (2131624828) precedes its current_month, current_week and current_year
	 * variants (2131624829 to 2131624831). Those three are ordered by month, week and year, not by
	 * where they are declared.
	 */
	public static final int devicesettings_allinone_statistics_filling_volume = 2131624828;
	public static final int devicesettings_allinone_statistics_filling_volume_current_week = 2131624830;
	public static final int devicesettings_allinone_statistics_filling_volume_current_month = 2131624829;
	public static final int devicesettings_allinone_statistics_filling_volume_current_year = 2131624831;
	public static final int devicesettings_allinone_statistics_fillcycles = 2131624827;
	public static final int devicesettings_allinone_prompt_cartridge_size = 2131624821;
	public static final int devicesettings_allinone_prompt_firmwareupdate_confirm = 2131624822;
	public static final int devicesettings_allinone_prompt_firmwareupdate_guide = 2131624823;
	public static final int devicesettings_allinone_prompt_firmwareupdate_message = 2131624824;
	public static final int devicesettings_allinone_raw_water_hardness = 2131624825;
	public static final int devicesettings_allinone_soft_water_hardness = 2131624826;
	public static final int devicesettings_allinone_capacity_warning_threshold = 2131624811;
	
	/**
	 * Seven IDs, 2131624913 to 2131624919. factoryreset_confirm and factoryreset_message are the
	 * two lowest. The blank final firmwareupdate_guide (2131624916) sits between
	 * firmwareupdate_confirm (2131624915) and guide_short (2131624917), and title is the highest.
	 */
	public static final int devicesettings_safefloor_title = 2131624919;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_guide;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_guide_short = 2131624917;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_confirm = 2131624915;
	public static final int devicesettings_safefloor_prompt_firmwareupdate_message = 2131624918;
	public static final int devicesettings_safefloor_prompt_factoryreset_confirm = 2131624913;
	public static final int devicesettings_safefloor_prompt_factoryreset_message = 2131624914;
	
	/**
	 * Seven blank finals, assigned 2131624726 to 2131624732 in name order: enableap_text,
	 * enableap_title, pairing_text, then waterhardness_text_green, _main, _red and _yellow.
	 */
	public static final int device_safetech_guide_enableap_title;
	public static final int device_safetech_guide_enableap_text;
	public static final int device_safetech_guide_pairing_text;
	public static final int device_safetech_guide_waterhardness_text_main;
	public static final int device_safetech_guide_waterhardness_text_green;
	public static final int device_safetech_guide_waterhardness_text_yellow;
	public static final int device_safetech_guide_waterhardness_text_red;
	
	/**
	 * Only currentflow (2131624776) and leakprotect_status (2131624780) carry literals here. The
	 * other twenty fields are blank finals. activeprofile gets 2131624733; the remaining nineteen
	 * fill 2131624777 to 2131624796 in name order, skipping 2131624780.
	 */
	public static final int device_safetech_status_currentflow = 2131624776;
	public static final int device_safetech_status_waterhardness;
	public static final int device_safetech_status_watertemperature;
	public static final int device_safetech_status_inputpressure;
	public static final int device_safetech_status_screenrotation;
	public static final int device_safetech_status_profile;
	public static final int device_safetech_status_activeprofile;
	public static final int device_safetech_status_screenrotation_default;
	public static final int device_safetech_status_learningphase_timeleft;
	public static final int device_safetech_status_screenrotation_rotated;
	public static final int device_safetech_status_learningphase;
	public static final int device_safetech_status_volumeleakage;
	public static final int device_safetech_status_timeleakage;
	public static final int device_safetech_status_profile_returntime_never;
	public static final int device_safetech_status_leakprotect_disabled;
	public static final int device_safetech_status_microleakage;
	public static final int device_safetech_status_profile_returntime;
	public static final int device_safetech_status_flowleakage;
	public static final int device_safetech_status_valve_opened;
	public static final int device_safetech_status_valve_closed;
	public static final int device_safetech_status_valve;
	public static final int device_safetech_status_leakprotect_status = 2131624780;

	/**
	 * devicesettings_common_status_title is 2131624902. The two label blank finals below get
	 * 2131624839 (onlineconnection) and 2131624838 (localconnection), the reverse of the order
	 * written.
	 */
	public static final int devicesettings_common_status_title = 2131624902;
	public static final int devicesettings_common_connection_label_onlineconnection;
	public static final int devicesettings_common_connection_label_localconnection;
	
	/**
	 * All forty-two fields here are blank finals. The static initializer sorts each list by alarm
	 * name: reasons 2131624734 to 2131624747, remedies 2131624748 to 2131624761, titles 2131624762
	 * to 2131624775. So remedy = reason + 14 and title = reason + 28. PressureSensorError,
	 * declared first, is 2131624742, 2131624756 and 2131624770.
	 */
	public static final int device_safetech_status_alarm_reason_PressureSensorError;
	public static final int device_safetech_status_alarm_remedy_PressureSensorError;
	public static final int device_safetech_status_alarm_title_PressureSensorError;
	public static final int device_safetech_status_alarm_reason_LowBattery;
	public static final int device_safetech_status_alarm_remedy_LowBattery;
	public static final int device_safetech_status_alarm_title_LowBattery;
	public static final int device_safetech_status_alarm_reason_NoNetworkConnection;
	public static final int device_safetech_status_alarm_remedy_NoNetworkConnection;
	public static final int device_safetech_status_alarm_title_NoNetworkConnection;
	public static final int device_safetech_status_alarm_reason_MicroLeakage;
	public static final int device_safetech_status_alarm_remedy_MicroLeakage;
	public static final int device_safetech_status_alarm_title_MicroLeakage;
	public static final int device_safetech_status_alarm_reason_TimeLeakage;
	public static final int device_safetech_status_alarm_remedy_TimeLeakage;
	public static final int device_safetech_status_alarm_title_TimeLeakage;
	public static final int device_safetech_status_alarm_reason_VolumeLeakage;
	public static final int device_safetech_status_alarm_remedy_VolumeLeakage;
	public static final int device_safetech_status_alarm_title_VolumeLeakage;
	public static final int device_safetech_status_alarm_reason_EndSwitch;
	public static final int device_safetech_status_alarm_remedy_EndSwitch;
	public static final int device_safetech_status_alarm_title_EndSwitch;
	public static final int device_safetech_status_alarm_reason_IncreasedWaterHardness;
	public static final int device_safetech_status_alarm_remedy_IncreasedWaterHardness;
	public static final int device_safetech_status_alarm_title_IncreasedWaterHardness;
	public static final int device_safetech_status_alarm_reason_TemperatureSensorError;
	public static final int device_safetech_status_alarm_remedy_TemperatureSensorError;
	public static final int device_safetech_status_alarm_title_TemperatureSensorError;
	public static final int device_safetech_status_alarm_reason_TurbineBlocked;
	public static final int device_safetech_status_alarm_remedy_TurbineBlocked;
	public static final int device_safetech_status_alarm_title_TurbineBlocked;
	public static final int device_safetech_status_alarm_reason_ConductivitySensorError;
	public static final int device_safetech_status_alarm_remedy_ConductivitySensorError;
	public static final int device_safetech_status_alarm_title_ConductivitySensorError;
	public static final int device_safetech_status_alarm_reason_MaxFlowLeakage;
	public static final int device_safetech_status_alarm_remedy_MaxFlowLeakage;
	public static final int device_safetech_status_alarm_title_MaxFlowLeakage;
	public static final int device_safetech_status_alarm_reason_VolumeLeakageApproaching;
	public static final int device_safetech_status_alarm_remedy_VolumeLeakageApproaching;
	public static final int device_safetech_status_alarm_title_VolumeLeakageApproaching;
	public static final int device_safetech_status_alarm_reason_ExternalSensorLeakage;
	public static final int device_safetech_status_alarm_remedy_ExternalSensorLeakage;
	public static final int device_safetech_status_alarm_title_ExternalSensorLeakage;
	
	/**
	 * Literals from 2131624927 to 2131624933, plus devicesettings_common_button_connection at
	 * 2131624835. creatingprofile_bottom (2131624932) precedes _top (2131624933). The blank final
	 * rotatedisplay, declared elsewhere, takes 2131624930.
	 */
	public static final int devicesettings_safetech_loadindicator_creatingprofile_top = 2131624933;
	public static final int devicesettings_safetech_loadindicator_creatingprofile_bottom = 2131624932;
	public static final int devicesettings_safetech_button_factoryreset = 2131624928;
	public static final int devicesettings_safetech_button_selflearning = 2131624931;
	public static final int devicesettings_safetech_button_firmwareupdate = 2131624929;
	public static final int devicesettings_safetech_button_addprofile = 2131624927;
	public static final int devicesettings_common_button_connection = 2131624835;
	
	/**
	 * connectiontype (2131624837) and protocol (2131624840) bracket the localconnection and
	 * onlineconnection labels (2131624838, 2131624839). wifilist and wifissid, the next two blank
	 * finals, take 2131624841 and 2131624842.
	 */
	public static final int devicesettings_common_connection_label_connectiontype = 2131624837;
	public static final int devicesettings_common_connection_label_protocol = 2131624840;
	public static final int devicesettings_common_connection_label_wifissid;
	public static final int devicesettings_common_connection_label_wifilist;
	public static final int devicesettings_common_connection_button_changenetwork = 2131624836;
	public static final int devicesettings_common_connection_loadindicator_connectingwifi_top = 2131624844;
	public static final int devicesettings_common_connection_loadindicator_connectingwifi_bottom = 2131624843;
	public static final int devicesettings_common_connection_loadindicator_wifiscan_top = 2131624846;
	public static final int devicesettings_common_connection_loadindicator_wifiscan_bottom = 2131624845;
	/**
	 * Among the connection prompts, only wifisearchtimeout_title and _text carry literals
	 * (2131624863, 2131624862). The fifteen blank finals around them get 2131624847 to 2131624861
	 * in name order, from changewifi_action_connect up to wifisearchfailed_title.
	 */
	public static final int devicesettings_common_connection_prompt_wifisearchfailed_title;
	public static final int devicesettings_common_connection_prompt_wifisearchfailed_text;
	public static final int devicesettings_common_connection_prompt_wifisearchtimeout_title = 2131624863;
	public static final int devicesettings_common_connection_prompt_wifisearchtimeout_text = 2131624862;
	public static final int devicesettings_common_connection_prompt_wifikey_title;
	public static final int devicesettings_common_connection_prompt_wifikey_text;
	public static final int devicesettings_common_connection_prompt_wifikey_keyplaceholder;
	public static final int devicesettings_common_connection_prompt_wifichangefailed_title;
	public static final int devicesettings_common_connection_prompt_wifichangefailed_text;
	public static final int devicesettings_common_connection_prompt_wifichangesuccess_title;
	public static final int devicesettings_common_connection_prompt_wifichangesuccess_text;
	public static final int devicesettings_common_connection_prompt_changewifi_title;
	public static final int devicesettings_common_connection_prompt_changewifi_text;
	public static final int devicesettings_common_connection_prompt_changewifi_action_decline;
	public static final int devicesettings_common_connection_prompt_changewifi_action_connect;
	public static final int devicesettings_common_connection_prompt_entercredentials_title;
	public static final int devicesettings_common_connection_prompt_entercredentials_text;
	
	/**
	 * 2131624864 follows the last connection prompt (2131624863) directly and precedes
	 * devicesettings_common_firmwareupdate (2131624865).
	 */
	public static final int devicesettings_common_connection_title = 2131624864;

	/**
	 * 2131624807 to 2131624810. devicename and devicenameTitle continue right after the
	 * devicelist_ pair, because 'l' sorts below 'n'; the shorter devicename comes first.
	 */
	public static final int devicelist_label_paireddevices = 2131624808;
	public static final int devicelist_button_adddevice = 2131624807;
	public static final int devicename = 2131624809;
	public static final int devicenameTitle = 2131624810;

	/**
	 * The labels span 2131624876 to 2131624885, humidity_ before temperatures_. The two values in
	 * between, 2131624880 and 2131624881, belong to the needmoredata and nodata blank finals.
	 */
	public static final int devicesettings_common_statistics_label_humidity_average = 2131624876;
	public static final int devicesettings_common_statistics_label_temperatures_maximum = 2131624884;
	public static final int devicesettings_common_statistics_label_temperatures_average = 2131624882;
	public static final int devicesettings_common_statistics_label_temperatures_minimum = 2131624885;
	public static final int devicesettings_common_statistics_label_temperatures_heading = 2131624883;
	public static final int devicesettings_common_statistics_label_humidity_maximum = 2131624878;
	public static final int devicesettings_common_statistics_label_humidity_minimum = 2131624879;
	public static final int devicesettings_common_statistics_label_humidity_heading = 2131624877;
	
	/**
	 * statistics_title (2131624894) is the highest value in this group. The legend,
	 * loadingindicator and segmentcontrol values run from 2131624888 to 2131624893, with
	 * timeframe_month, _week and _year at 2131624891 to 2131624893.
	 */
	public static final int devicesettings_common_statistics_title = 2131624894;
	public static final int devicesettings_common_statistics_legend_temporarilyoffline = 2131624888;
	public static final int devicesettings_common_statistics_segmentcontrol_timeframe_year = 2131624893;
	public static final int devicesettings_common_statistics_segmentcontrol_timeframe_month = 2131624891;
	public static final int devicesettings_common_statistics_segmentcontrol_timeframe_week = 2131624892;
	public static final int devicesettings_common_statistics_loadingindicator_waitingonstatdata_top = 2131624890;
	public static final int devicesettings_common_statistics_loadingindicator_waitingonstatdata_bottom = 2131624889;

	/**
	 * 2131624801 lies directly above the four devicedetails_common_button_ IDs (2131624797 to
	 * 2131624800). It lies below the devicedetails_safefloor_ buttons, which start at 2131624802.
	 */
	public static final int devicedetails_common_title_local = 2131624801;

	/**
	 * paireddevices 2131624797, settings 2131624798, statistics 2131624799, status 2131624800: the
	 * values follow name order, not the order declared.
	 */
	public static final int devicedetails_common_button_settings = 2131624798;
	public static final int devicedetails_common_button_status = 2131624800;
	public static final int devicedetails_common_button_statistics = 2131624799;
	public static final int devicedetails_common_button_paireddevices = 2131624797;

	/**
	 * label_valve (2131624806) is numbered after control_valve_close and control_valve_open
	 * (2131624804, 2131624805), since 'c' sorts below 'l'. The safefloor pair, 2131624802 and
	 * 2131624803, comes before all three.
	 */
	public static final int devicedetails_safetech_label_valve = 2131624806;
	public static final int devicedetails_safetech_control_valve_close = 2131624804;
	public static final int devicedetails_safetech_control_valve_open = 2131624805;
	public static final int devicedetails_safefloor_button_statistics = 2131624803;
	public static final int devicedetails_safefloor_button_paireddevices = 2131624802;

	/**
	 * devicesettings_common_firmwareupdate (2131624865) and prompt_firmwareupdate_guide
	 * (2131624866) have literals. success_message and title, which hold the next two values,
	 * 2131624867 and 2131624868, are blank finals.
	 */
	public static final int devicesettings_common_firmwareupdate = 2131624865;
	public static final int devicesettings_common_prompt_firmwareupdate_guide = 2131624866;
	public static final int devicesettings_common_prompt_firmwareupdate_success_message;
	
	/**
	 * Set to 2131624725 in the static initializer: one above device_safet_status_valve
	 * (2131624724) and one below device_safetech_guide_enableap_text (2131624726).
	 */
	public static final int device_safetech_defaultvalue_newprofilename;
	public static final int devicesettings_common_prompt_firmwareupdate_title;
	
	/**
	 * 2131624897 is the one literal inside the status-section range. The blank finals around it
	 * hold 2131624896 and 2131624898 to 2131624901.
	 */
	public static final int devicesettings_common_status_section_filling_mode = 2131624897;
	
	/**
	 * Seven literals, 2131624869 to 2131624875. The four current- and previous-period entries come
	 * first, then salt_inkilogram, water_incubic and water_maxvolume, since 's' sorts below 'w'
	 * and 'i' below 'm'.
	 */
	public static final int devicesettings_common_statistics_consumption_currentday = 2131624869;
	public static final int devicesettings_common_statistics_consumption_currentweek = 2131624870;
	public static final int devicesettings_common_statistics_consumption_currentyear = 2131624871;
	public static final int devicesettings_common_statistics_consumption_previousyear = 2131624872;
	public static final int devicesettings_common_statistics_consumption_water_maxvolume = 2131624875;
	public static final int devicesettings_common_statistics_consumption_water_incubic = 2131624874;
	public static final int devicesettings_common_statistics_consumption_salt_inkilogram = 2131624873;


  /**
   * unpair_success and unpair_title are the last two pairing blank finals, at 2131624944 and
   * 2131624945. devicesettings_safetech_pairing_title, at 2131624946, continues the sequence.
   */
  public static final int devicesettings_safetech_pairing_text_unpair_success;
  public static final int devicesettings_safetech_pairing_text_unpair_title;
  public static final int devicesettings_safetech_pairing_title = 2131624946;
  public static final int devicesettings_safetech_profile_button_delete = 2131624947;
  public static final int devicesettings_safetech_profile_label_buzzer = 2131624948;
  public static final int devicesettings_safetech_profile_label_flow = 2131624949;
  public static final int devicesettings_safetech_profile_label_microleakage = 2131624950;
  /**
   * The profile_ entries interleave blank finals with literals. returntime (2131624951),
   * prompt_editname_title (2131624955) and titleprefix (2131624956) come from the static
   * initializer, between literal neighbours.
   */
  public static final int devicesettings_safetech_profile_label_returntime;
  public static final int devicesettings_safetech_profile_label_time = 2131624952;
  public static final int devicesettings_safetech_profile_label_volume = 2131624953;
  public static final int devicesettings_safetech_profile_prompt_confirmdeletion_title = 2131624954;
  public static final int devicesettings_safetech_profile_prompt_editname_title;
  public static final int devicesettings_safetech_profile_titleprefix;
  public static final int devicesettings_safetech_prompt_factoryreset_confirm = 2131624957;
  public static final int devicesettings_safetech_prompt_factoryreset_message = 2131624958;
  /**
   * firmwareupdate_confirm and _guide (2131624959, 2131624960) are blank finals, while _message
   * (2131624961) is a literal. pairingonlineonly_text and selflearningonlineonly_text, also blank
   * finals, follow at 2131624962 and 2131624963.
   */
  public static final int devicesettings_safetech_prompt_firmwareupdate_confirm;
  public static final int devicesettings_safetech_prompt_firmwareupdate_guide;
  public static final int devicesettings_safetech_prompt_firmwareupdate_message = 2131624961;
  public static final int devicesettings_safetech_prompt_pairingonlineonly_text;
  public static final int devicesettings_safetech_prompt_selflearningonlineonly_text;
  public static final int devicesettings_safetech_selflearning_button_addprofile = 2131624964;
  public static final int devicesettings_safetech_selflearning_button_forgetslp = 2131624965;
  public static final int devicesettings_safetech_selflearning_button_newslp = 2131624966;
  public static final int devicesettings_safetech_selflearning_button_startselflearning = 2131624967;
  public static final int devicesettings_safetech_selflearning_label_currentprofile = 2131624968;
  public static final int devicesettings_safetech_selflearning_label_introductiontext = 2131624969;
  public static final int devicesettings_safetech_selflearning_label_maxflow = 2131624970;
  /**
   * notimerange (2131624971), pickduration (2131624972), selflearnduration (2131624975) and
   * timerange (2131624978) are set in the static initializer. They interleave with the literal
   * labels around them.
   */
  public static final int devicesettings_safetech_selflearning_label_notimerange;
  public static final int devicesettings_safetech_selflearning_label_pickduration;
  public static final int devicesettings_safetech_selflearning_label_resultvalues = 2131624973;
  public static final int devicesettings_safetech_selflearning_label_savevalues = 2131624974;
  public static final int devicesettings_safetech_selflearning_label_selflearnduration;
  public static final int devicesettings_safetech_selflearning_label_time = 2131624976;
  public static final int devicesettings_safetech_selflearning_label_timeleft = 2131624977;
  public static final int devicesettings_safetech_selflearning_label_timerange;
  public static final int devicesettings_safetech_selflearning_label_volume = 2131624979;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_cancel = 2131624980;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_ok = 2131624981;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_text = 2131624982;
  public static final int devicesettings_safetech_selflearning_prompt_forgetslp_title = 2131624983;
  /**
   * notrunning, results and running take 2131624984 to 2131624986. results precedes running
   * because 'e' sorts below 'u'.
   */
  public static final int devicesettings_safetech_selflearning_title_notrunning;
  public static final int devicesettings_safetech_selflearning_title_results;
  public static final int devicesettings_safetech_selflearning_title_running;
  public static final int devicesettings_safetech_statistics_consumptioncurrentday = 2131624987;
  public static final int devicesettings_safetech_statistics_consumptioncurrentweek = 2131624988;
  public static final int devicesettings_safetech_statistics_consumptioncurrentyear = 2131624989;
  public static final int devicesettings_safetech_statistics_consumptionpreviousyear = 2131624990;
  public static final int devicesettings_safetech_statistics_maxvolume = 2131624991;
  public static final int devicesettings_safetech_statistics_waterconsumption = 2131624992;
  public static final int devicesettings_safetech_title = 2131624993;
  /**
   * A blank final set to 2131624994. It lies between the devicesettings_ IDs, which end at
   * 2131624993, and differenzdruck at 2131624995.
   */
  public static final int devicestatistics_common_prompt_onlineonly;
  public static final int differenzdruck = 2131624995;
  /**
   * The dk IDs follow string order, not numeric order: dk0 2131624996, dk1 2131624997, dk100
   * 2131624998, dk140 2131624999, dk160 2131625000, then dk2 2131625001 and dk20 2131625002.
   * Fourteen of the twenty-one dk fields are blank finals set in the static initializer.
   */
  public static final int dk0 = 2131624996;
  public static final int dk1;
  public static final int dk100;
  public static final int dk140;
  public static final int dk160 = 2131625000;
  public static final int dk2;
  public static final int dk20;
  public static final int dk3;
  public static final int dk4;
  public static final int dk40;
  public static final int dk5;
  public static final int dk60;
  public static final int dk61;
  public static final int dk62;
  public static final int dk63;
  public static final int dk80;
  /**
   * dk80 (2131625011) precedes its suffixed forms, dk80_l10 to dk80_rfioc (2131625012 to
   * 2131625016). dkv100_27 follows at 2131625017, because '_' (95) sorts below 'v' (118).
   */
  public static final int dk80_l10 = 2131625012;
  public static final int dk80_l20 = 2131625013;
  public static final int dk80_l30 = 2131625014;
  public static final int dk80_lps = 2131625015;
  public static final int dk80_rfioc = 2131625016;
  /**
   * dkv100_27 (2131625017) precedes dkv1_1 (2131625018) because after 'dkv1' the digit '0' (48)
   * sorts below '_' (95). Likewise dkv20_16 and dkv25_26 (2131625021, 2131625022) come before
   * dkv2_17 (2131625023).
   */
  public static final int dkv100_27;
  public static final int dkv1_1;
  public static final int dkv1_13;
  public static final int dkv1_14;
  public static final int dkv20_16;
  public static final int dkv25_26;
  public static final int dkv2_17;
  public static final int dkv2_18;
  public static final int dkv2_2;
  /**
   * dkv35 (2131625026) precedes dkv3_0 (2131625027) for the same reason: '5' sorts below '_'.
   */
  public static final int dkv35 = 2131625026;
  public static final int dkv3_0 = 2131625027;
  public static final int dkv3_10;
  public static final int dkv3_3;
  public static final int dkv3_4;
  public static final int dkv3_7 = 2131625031;
  public static final int dkv3_8 = 2131625032;
  public static final int dkv4_11 = 2131625033;
  public static final int dkv4_15;
  public static final int dkv4_5;
  public static final int dkv5_12;
  public static final int dkv60_21;
  public static final int dkv61_22;
  public static final int dkv62_23;
  public static final int dkv63_24;
  public static final int dkv80_25;
  /**
   * A blank final set to 2131625042, one above dkv80_25 (2131625041) and one below drufisyr
   * (2131625043).
   */
  public static final int drucksensor;
  public static final int drufisyr = 2131625043;
  public static final int einbauart = 2131625044;
  public static final int einbauartdezentral = 2131625045;
  public static final int einbauartzentral = 2131625046;
  public static final int eingangshaerte = 2131625047;
  public static final int enable_location_prompt_text;
  public static final int enable_location_prompt_title;
  public static final int endzeit;
  public static final int enterCode;
  public static final int enterValidInput;
  /**
   * enterValidInput (2131625052) and enterValidPassword8 (2131625054), both blank finals, bracket
   * this literal. The trailing digit places enterValidPassword8 directly after its prefix.
   */
  public static final int enterValidPassword = 2131625053;
  public static final int enterValidPassword8;
  public static final int error;
  public static final int ersatzteilkatalog = 2131625056;
  public static final int erstbefuellung = 2131625057;
  public static final int externeralarmausgang = 2131625058;
  public static final int factoryreset = 2131625059;
  public static final int faq = 2131625060;
  public static final int faqtitle = 2131625061;
  public static final int fax;
  public static final int filtervorhanden = 2131625063;
  public static final int firma = 2131625064;
  public static final int firmware;
  public static final int freischaltcode;
  public static final int frischer_Wind = 2131625067;
  public static final int fuellenDeaktivieren = 2131625068;
  public static final int fuellenDeaktiviert = 2131625069;
  public static final int fuellungenGesamt = 2131625070;
  public static final int fuellvolumen = 2131625071;
  public static final int gallon;
  public static final int geoeffnet;
  public static final int gesamt;
  public static final int geschlossen;
  public static final int gewuenschterLeitwert = 2131625076;
  public static final int gezapftesVolumen = 2131625077;
  public static final int halle = 2131625078;
  /**
   * hinweis (2131625079) is a blank final one below the literal hinweisBlockedText (2131625080),
   * and hinweisBlockedTitle (2131625081) is again a blank final. The hinweis… group keeps
   * switching between literals and values set in the static initializer.
   */
  public static final int hinweis;
  public static final int hinweisBlockedText = 2131625080;
  public static final int hinweisBlockedTitle;
  public static final int hinweisFuellungText = 2131625082;
  public static final int hinweisFuellungTitle = 2131625083;
  public static final int hinweisInlinerStartText = 2131625084;
  public static final int hinweisInlinerStopText = 2131625085;
  public static final int hinweisInlinerTitle = 2131625086;
  public static final int hinweisRegenerationText;
  public static final int hinweisRegenerationTitle;
  public static final int hinweisSaveButtonCancel;
  public static final int hinweisSaveButtonSave;
  public static final int hinweisSaveText;
  public static final int hinweisSaveTitle;
  /**
   * Numbered 2131625093, below hinweisSpuelungText (2131625094) and hinweisSpuelungTitle
   * (2131625095), because '2' sorts below 'T'.
   */
  public static final int hinweisSpuelung2Text = 2131625093;
  public static final int hinweisSpuelungText;
  public static final int hinweisSpuelungTitle;
  public static final int hinweisdate;
  /**
   * hour through hygienemodul are blank finals set to 2131625097 to 2131625101. hve precedes
   * hvePlus as its prefix, and hwe follows both because 'v' sorts below 'w'.
   */
  public static final int hour;
  public static final int hve;
  public static final int hvePlus;
  public static final int hwe;
  public static final int hygienemodul;
  public static final int impuls = 2131625102;
  public static final int inaktiv;
  public static final int infobox_loginscreen_comfortconnect_connectremote = 2131625104;
  public static final int infobox_loginscreen_comfortconnect_registration_text = 2131625105;
  public static final int infobox_loginscreen_syrcode2_registration_text = 2131625106;
  public static final int infobox_loginscreen_syrconnect_connectremote;
  public static final int infobox_loginscreen_syrconnect_registration_text;
  public static final int infobox_mainscreen_comfortconnect_text = 2131625109;
  public static final int infobox_mainscreen_comfortconnect_title = 2131625110;
  /**
   * qrscanner_gsh_text and _title (2131625111, 2131625112) precede qrscanner_text (2131625113),
   * which in turn precedes qrscanner_text_gsh (2131625114) as its prefix. Where a suffix sits in
   * the name decides where the variant lands.
   */
  public static final int infobox_mainscreen_qrscanner_gsh_text = 2131625111;
  public static final int infobox_mainscreen_qrscanner_gsh_title = 2131625112;
  public static final int infobox_mainscreen_qrscanner_text = 2131625113;
  public static final int infobox_mainscreen_qrscanner_text_gsh = 2131625114;
  public static final int infobox_mainscreen_qrscanner_title = 2131625115;
  public static final int infobox_mainscreen_qrscanner_title_gsh = 2131625116;
  public static final int infobox_mainscreen_syrcode2_text;
  public static final int infobox_mainscreen_syrcode2_title = 2131625118;
  public static final int infobox_mainscreen_syrconnect_text = 2131625119;
  public static final int infobox_mainscreen_syrconnect_title = 2131625120;
  /**
   * The installation_ IDs run from 2131625121 to 2131625129. couldnt_connect (2131625123) is
   * followed by its _automatically and _automatically_title variants before couldnt_connect_title
   * (2131625126). installation_retry (2131625129) is a blank final.
   */
  public static final int installation_connect_manually = 2131625121;
  public static final int installation_connect_manually_guide = 2131625122;
  public static final int installation_couldnt_connect = 2131625123;
  public static final int installation_couldnt_connect_automatically = 2131625124;
  public static final int installation_couldnt_connect_automatically_title = 2131625125;
  public static final int installation_couldnt_connect_title = 2131625126;
  public static final int installation_couldnt_connect_wlan = 2131625127;
  public static final int installation_lost_connection = 2131625128;
  public static final int installation_retry;
  public static final int internet;
  public static final int istdruck = 2131625131;
  public static final int ja;
  public static final int jahr = 2131625133;
  public static final int kalt;
  public static final int kartuschengroesse = 2131625135;
  public static final int kartuschenkapazitaetMeldung = 2131625136;
  public static final int kartuschentyp;
  public static final int keinTurbinensignalSeit;
  public static final int keineMessenInfo = 2131625139;
  public static final int keinekamera = 2131625140;
  public static final int keinekameratext = 2131625141;
  public static final int keinrelais = 2131625142;
  public static final int kg;
  public static final int kontaktSyrConnect = 2131625144;
  public static final int kontaktSyrConnectSubtitle = 2131625145;
  public static final int kontaktdeutschland = 2131625146;
  public static final int kontaktdeutschlandsubtitle = 2131625147;
  public static final int kontaktexport = 2131625148;
  public static final int kontaktexportsubtitle = 2131625149;
  public static final int kontakthotline = 2131625150;
  public static final int kontakthotlinesubtitle = 2131625151;
  public static final int kostenwarnung = 2131625152;
  public static final int kumuliert = 2131625153;
  public static final int kumuliertLaufend = 2131625154;
  public static final int kumuliertVorjahr = 2131625155;
  public static final int kumulierteswasser;
  public static final int kundendaten = 2131625157;
  public static final int lastQrScanns = 2131625158;
  public static final int laufendesJahr = 2131625159;
  public static final int lcdhelligkeit = 2131625160;
  public static final int lcdkontrast = 2131625161;
  public static final int leckage;
  public static final int leckage48test = 2131625163;
  public static final int leckageschutz = 2131625164;
  public static final int leckageschutzdeaktiviert;
  public static final int leckageschutzdeaktivierungdauernd = 2131625166;
  public static final int leitfaehigkeit;
  public static final int leitwertmessungAnzahl = 2131625168;
  public static final int leitwertmessungZeit = 2131625169;
  public static final int letztesFuellvolumen = 2131625170;
  /**
   * limex, limex10, limex20 and limex30 take 2131625171 to 2131625174, with the bare name first.
   */
  public static final int limex = 2131625171;
  public static final int limex10 = 2131625172;
  public static final int limex20 = 2131625173;
  public static final int limex30 = 2131625174;
  public static final int liter;
  /**
   * Six consecutive IDs, 2131625176 to 2131625181. Each _bottom entry is one below its matching
   * _top, because 'b' sorts below 't'.
   */
  public static final int loadindicator_networking_apconnection_connecting_bottom = 2131625176;
  public static final int loadindicator_networking_apconnection_connecting_top = 2131625177;
  public static final int loadindicator_networking_apconnection_connectsuccess_bottom = 2131625178;
  public static final int loadindicator_networking_apconnection_connectsuccess_top = 2131625179;
  public static final int loadindicator_networking_apconnection_getdeviceinfo_bottom = 2131625180;
  public static final int loadindicator_networking_apconnection_getdeviceinfo_top = 2131625181;
  public static final int localTime;
  public static final int login = 2131625183;
  public static final int loginTitle = 2131625184;
  public static final int loginfailed;
  public static final int loginname = 2131625186;
  public static final int loginpasswort = 2131625187;
  public static final int loginscreen_button_connectremote;
  /**
   * loginscreen_button_connectremote (2131625188) is a blank final. The other loginscreen_ IDs are
   * literals up to loginscreen_title at 2131625200, with the two loginscreen_syr… titles just
   * before it.
   */
  public static final int loginscreen_button_login = 2131625189;
  public static final int loginscreen_button_lostpassword = 2131625190;
  public static final int loginscreen_button_register_craftsman = 2131625191;
  public static final int loginscreen_button_register_newdevice = 2131625192;
  public static final int loginscreen_button_register_syrcode2 = 2131625193;
  public static final int loginscreen_button_scanqr = 2131625194;
  public static final int loginscreen_label_password = 2131625195;
  public static final int loginscreen_label_rememberme = 2131625196;
  public static final int loginscreen_label_username = 2131625197;
  public static final int loginscreen_syrcode2_title = 2131625198;
  public static final int loginscreen_syrconnect_title = 2131625199;
  public static final int loginscreen_title = 2131625200;
  public static final int logout;
  public static final int m3;
  /**
   * Sits between m3 (2131625202) and mac_address (2131625204). '3' (51) sorts below '_' (95), and
   * '_' sorts below 'a' (97).
   */
  public static final int m__iger_Wind = 2131625203;
  public static final int mac_address;
  public static final int mail;
  public static final int mail2 = 2131625206;
  /**
   * 2131625207 to 2131625211. The last one, mainscreen_button_title_syrconnect, is a blank final
   * assigned in the static initializer.
   */
  public static final int mainscreen_button_title_comfortconnect = 2131625207;
  public static final int mainscreen_button_title_contacts = 2131625208;
  public static final int mainscreen_button_title_qrscanner = 2131625209;
  public static final int mainscreen_button_title_syrcode2 = 2131625210;
  public static final int mainscreen_button_title_syrconnect;
  public static final int manuell = 2131625212;
  public static final int manuellFuellen = 2131625213;
  public static final int manuellSpuelen = 2131625214;
  public static final int manuellespuelung = 2131625215;
  public static final int max;
  public static final int maxSpuelvolumen = 2131625217;
  public static final int maxSpuelzeit = 2131625218;
  public static final int maxTemperatur;
  /**
   * Eleven literals, 2131625220 to 2131625230, sorted by the word after menu_entry_.
   */
  public static final int menu_entry_comfortbysanibel = 2131625220;
  public static final int menu_entry_comfortconnect = 2131625221;
  public static final int menu_entry_contact = 2131625222;
  public static final int menu_entry_deductionsheets = 2131625223;
  public static final int menu_entry_frontpage = 2131625224;
  public static final int menu_entry_imprint = 2131625225;
  public static final int menu_entry_privacypolicy = 2131625226;
  public static final int menu_entry_qrscanner = 2131625227;
  public static final int menu_entry_syrcode2 = 2131625228;
  public static final int menu_entry_syrconnect = 2131625229;
  public static final int menu_entry_syrwebsite = 2131625230;
  public static final int messetermine = 2131625231;
  public static final int messungen = 2131625232;
  public static final int millibar = 2131625233;
  public static final int min;
  public static final int minLeckage = 2131625235;
  public static final int minTemperatur;
  public static final int minutes;
  public static final int mobil;
  public static final int monatsverbrauch = 2131625239;
  public static final int motornachlaufzeit = 2131625240;
  /**
   * Four blank finals assigned 2131625241 to 2131625244, each _opened name one above its base
   * name. The digits are part of the names only; the values are ordinary IDs in the same range as
   * the rest.
   */
  public static final int mqtt_port_1883;
  public static final int mqtt_port_1883_opened;
  public static final int mqtt_port_8883;
  public static final int mqtt_port_8883_opened;
  public static final int msg_default_contents = 2131625245;
  public static final int msg_default_format = 2131625246;
  public static final int msg_default_meta = 2131625247;
  public static final int msg_default_mms_subject = 2131625248;
  public static final int msg_default_time = 2131625249;
  public static final int msg_default_type = 2131625250;
  /**
   * name and nein are set to 2131625251 and 2131625252, directly after msg_default_type
   * (2131625250).
   */
  public static final int name;
  public static final int nein;
  public static final int nickname = 2131625253;
  public static final int normal = 2131625254;
  public static final int oeffnen = 2131625255;
  public static final int oeffner = 2131625256;
  /**
   * These four blank finals get 2131625257 to 2131625260. offline precedes offline2 as its prefix,
   * and ok lands between offline2 and online because 'f' sorts below 'k' and 'k' below 'n'.
   */
  public static final int offline;
  public static final int offline2;
  public static final int ok;
  public static final int online;
  public static final int open = 2131625261;
  public static final int orkanartiger_Sturm = 2131625262;
  public static final int ort = 2131625263;
  public static final int password_toggle_content_description = 2131625264;
  /**
   * A blank final set to 2131625265. passwortRegistrieren2, one above it, is a literal.
   */
  public static final int passwortRegistrieren1;
  public static final int passwortRegistrieren2 = 2131625266;
  public static final int path_password_eye = 2131625267;
  public static final int path_password_eye_mask_strike_through = 2131625268;
  public static final int path_password_eye_mask_visible = 2131625269;
  public static final int path_password_strike_through = 2131625270;
  public static final int permission_prompt_btn_positive = 2131625271;
  public static final int permission_prompt_description = 2131625272;
  public static final int permission_prompt_description_rationale = 2131625273;
  public static final int permission_prompt_title = 2131625274;
  public static final int photo;
  public static final int plz = 2131625276;
  public static final int plzOrt;
  public static final int plzsuchen = 2131625278;
  public static final int privacyPolicyRead = 2131625279;
  public static final int privacyPolicyTitle;
  public static final int produkte = 2131625281;
  public static final int produkthighlights = 2131625282;
  public static final int produktinfo = 2131625283;
  public static final int profile = 2131625284;
  public static final int projectlist_button_addproject = 2131625285;
  public static final int projectlist_section_projects_local = 2131625286;
  public static final int projectlist_section_projects_syrconnect = 2131625287;
  public static final int projectlist_textfield_search = 2131625288;
  public static final int projectlist_title = 2131625289;
  public static final int projektname = 2131625290;
  public static final int prospekte = 2131625291;
  public static final int prospekteHeizung = 2131625292;
  public static final int prospekteWasser = 2131625293;
  /**
   * protocol_https, protocol_mqtt and psi are blank finals set to 2131625294 to 2131625296, right
   * after prospekteWasser (2131625293), since 's' sorts below 't'.
   */
  public static final int protocol_https;
  public static final int protocol_mqtt;
  public static final int psi;
  public static final int pushMessageTitle = 2131625297;
  public static final int qrInfoButton = 2131625298;
  public static final int qrUserTitle = 2131625299;
  /**
   * These three IDs, 2131625300 to 2131625302, lie between qrUserTitle (2131625299) and
   * qrcodescannen (2131625303). Here, value order and name order part ways.
   */
  public static final int briterex_string_csapi_crypt_password = 2131625300;
  public static final int briterex_string_csapi_crypt_vector = 2131625301;
  public static final int briterex_string_url_detection = 2131625302;
  public static final int qrcodescannen = 2131625303;
  /**
   * The apremote_prompt_unrecognized_ pair and the flashlight_ pair are blank finals (2131625304,
   * 2131625305, 2131625307, 2131625308). They surround the literal qrscanner_button_SYRCode2 at
   * 2131625306, because uppercase 'S' sorts below lowercase 'f'.
   */
  public static final int qrscanner_apremote_prompt_unrecognized_text;
  public static final int qrscanner_apremote_prompt_unrecognized_title;
  public static final int qrscanner_button_SYRCode2 = 2131625306;
  public static final int qrscanner_button_flashlight_disable;
  public static final int qrscanner_button_flashlight_enable;
  public static final int qrscanner_common_prompt_invalidqr_text = 2131625309;
  public static final int qrscanner_common_prompt_invalidqr_title = 2131625310;
  public static final int qrscanner_infobox_header = 2131625311;
  public static final int qrscanner_infobox_text = 2131625312;
  public static final int qrscanner_introduction = 2131625313;
  public static final int qrscanner_title = 2131625314;
  public static final int qrsuchtext = 2131625315;
  public static final int reagenztyp = 2131625316;
  /**
   * regenerationsintervall, regenerationsuhrzeit, registerDeviceProblem and registerFailed are
   * blank finals set to 2131625317 to 2131625320. They come just before the registration_
   * literals, which start at 2131625321.
   */
  public static final int regenerationsintervall;
  public static final int regenerationsuhrzeit;
  public static final int registerDeviceProblem;
  public static final int registerFailed;
  public static final int registration_button_adddevice = 2131625321;
  public static final int registration_button_completeregister = 2131625322;
  public static final int registration_button_privacyagreement = 2131625323;
  public static final int registration_button_qrscanner = 2131625324;
  public static final int registration_enduser_title = 2131625325;
  public static final int registration_label_codenumberfield = 2131625326;
  public static final int registration_label_codenumberguide = 2131625327;
  public static final int registration_label_dataprocessing = 2131625328;
  public static final int registration_label_deviceinfo = 2131625329;
  public static final int registration_label_mobile_hint_format = 2131625330;
  public static final int registration_label_mobile_hint_sms = 2131625331;
  public static final int registration_label_password_hint = 2131625332;
  public static final int registration_label_privacyagreement = 2131625333;
  public static final int registration_label_required_hint = 2131625334;
  public static final int registration_loadingindicator_checkingcodenumber_bottom = 2131625335;
  public static final int registration_loadingindicator_checkingcodenumber_top = 2131625336;
  public static final int registration_loadingindicator_sendingregistrationdata_bottom = 2131625337;
  public static final int registration_loadingindicator_sendingregistrationdata_top = 2131625338;
  public static final int registration_placeholder_address = 2131625339;
  public static final int registration_placeholder_city = 2131625340;
  public static final int registration_placeholder_devicename = 2131625341;
  public static final int registration_placeholder_firstname = 2131625342;
  public static final int registration_placeholder_lastname = 2131625343;
  public static final int registration_placeholder_loginname = 2131625344;
  public static final int registration_placeholder_mail = 2131625345;
  public static final int registration_placeholder_mobile = 2131625346;
  public static final int registration_placeholder_password = 2131625347;
  public static final int registration_placeholder_passwordrepeat = 2131625348;
  public static final int registration_placeholder_phone = 2131625349;
  public static final int registration_placeholder_projectname = 2131625350;

	// String resource identifiers.


	public static final int registration_placeholder_zipcode = 2131625351;
	/**
	 * registration_prompt_acceptprivacypolicy_text (2131625352) precedes the eleven
	 * invalidinput_text_ IDs (2131625353 to 2131625363). registration_prompt_invalidinput_title
	 * closes the group at 2131625364.
	 */
	public static final int registration_prompt_acceptprivacypolicy_text = 2131625352;
	public static final int registration_prompt_invalidinput_text_privacyacceptprocessing = 2131625353;
	public static final int registration_prompt_invalidinput_text_privacyreadagreement = 2131625354;
	public static final int registration_prompt_invalidinput_text_projectname = 2131625355;
	public static final int registration_prompt_invalidinput_text_useremail = 2131625356;
	public static final int registration_prompt_invalidinput_text_userfirstname = 2131625357;
	public static final int registration_prompt_invalidinput_text_userlastname = 2131625358;
	public static final int registration_prompt_invalidinput_text_userloginname = 2131625359;
	public static final int registration_prompt_invalidinput_text_usermobile = 2131625360;
	public static final int registration_prompt_invalidinput_text_userpassword = 2131625361;
	public static final int registration_prompt_invalidinput_text_userpasswordrepeat = 2131625362;
	public static final int registration_prompt_invalidinput_text_userzipcode = 2131625363;
	public static final int registration_prompt_invalidinput_title = 2131625364;
	public static final int registration_segmentcontrol_acceptdecline_accept = 2131625365;
	public static final int registration_segmentcontrol_acceptdecline_decline = 2131625366;
	public static final int registration_segmentcontrol_salutation_female = 2131625367;
	public static final int registration_segmentcontrol_salutation_male = 2131625368;
	public static final int registration_segmenttitle_device = 2131625369;
	public static final int registration_segmenttitle_devicename = 2131625370;
	public static final int registration_segmenttitle_druffi = 2131625371;
	public static final int registration_segmenttitle_privacy = 2131625372;
	public static final int registration_segmenttitle_projectname = 2131625373;
	public static final int registration_segmenttitle_userdata = 2131625374;
	public static final int registrieren = 2131625375;
	public static final int registrierungHandwerkerFinish = 2131625376;
	/**
	 * The two Succeed… fields are blank finals set to 2131625377 and 2131625378, between
	 * registrierungHandwerkerFinish (2131625376) and registrierungInfo (2131625379). Text precedes
	 * Title because 'e' sorts below 'i'.
	 */
	public static final int registrierungHandwerkerSucceedText;
	public static final int registrierungHandwerkerSucceedTitle;
	public static final int registrierungInfo = 2131625379;
	public static final int registrierungInfoHandwerker = 2131625380;
	public static final int registrierungViaHandwerkerInfo = 2131625381;
	public static final int remote_error = 2131625382;
	public static final int remote_timeout = 2131625383;
	/**
	 * A blank final set to 2131625384, between remote_timeout (2131625383) and result_address_book
	 * (2131625385).
	 */
	public static final int restkapazitaet;
	/**
	 * Eleven consecutive literals, 2131625385 to 2131625395, sorted by the word after result_.
	 */
	public static final int result_address_book = 2131625385;
	public static final int result_calendar = 2131625386;
	public static final int result_email_address = 2131625387;
	public static final int result_geo = 2131625388;
	public static final int result_isbn = 2131625389;
	public static final int result_product = 2131625390;
	public static final int result_sms = 2131625391;
	public static final int result_tel = 2131625392;
	public static final int result_text = 2131625393;
	public static final int result_uri = 2131625394;
	public static final int result_wifi = 2131625395;
	public static final int retry_later = 2131625396;
	/**
	 * A blank final set to 2131625397, between retry_later (2131625396) and salzcontainer
	 * (2131625398).
	 */
	public static final int rohwasserhaerte;
	public static final int salzcontainer = 2131625398;
	public static final int salzdosierung = 2131625399;
	public static final int salzmenge;
	public static final int salzverbrauch = 2131625401;
	public static final int salzvorrat = 2131625402;
	public static final int salzvorratMeldungLeer = 2131625403;
	public static final int salzvorratMeldungNiedrig = 2131625404;
	public static final int savelogin = 2131625405;
	public static final int schliessen = 2131625406;
	public static final int schliesser = 2131625407;
	public static final int schwacher_Wind = 2131625408;
	/**
	 * schwerer_Sturm and schwerer_sturm differ only in the case of one letter. Java treats them as
	 * two separate fields. The uppercase 'S' (83) gives schwerer_Sturm the lower value:
	 * 2131625409, against 2131625410.
	 */
	public static final int schwerer_Sturm = 2131625409;
	public static final int schwerer_sturm = 2131625410;
	public static final int search_menu_title = 2131625411;
	/**
	 * sec and seriennummer are blank finals set to 2131625412 and 2131625413, directly after
	 * search_menu_title (2131625411).
	 */
	public static final int sec;
	public static final int seriennummer;
	public static final int servicetalerLoginInfo = 2131625414;
	/**
	 * servicetalerLoginTitle through spuelenum are seven blank finals, 2131625415 to 2131625421.
	 * sry_string_wat_so_inv_sh_pdf_water_supply_info follows at 2131625422, and st_rmischer_Wind
	 * at 2131625423.
	 */
	public static final int servicetalerLoginTitle;
	public static final int slaveProblem;
	public static final int sms;
	public static final int solldruck;
	public static final int speichern;
	public static final int spueldauer;
	public static final int spuelenum;
	public static final int sry_string_wat_so_inv_sh_pdf_water_supply_info;
	/**
	 * 2131625423 comes before stagnation (2131625424), since after 'st' the '_' (95) sorts below
	 * 'a' (97).
	 */
	public static final int st_rmischer_Wind = 2131625423;
	public static final int stagnation;
	public static final int stagnationsschutz;
	public static final int stagnationsspuelintervall = 2131625426;
	public static final int stand = 2131625427;
	public static final int standardleckage = 2131625428;
	public static final int standardleckageaktiv = 2131625429;
	public static final int starker_Wind = 2131625430;
	public static final int starten = 2131625431;
	public static final int startkriterien = 2131625432;
	public static final int startzeit;
	public static final int statistik = 2131625434;
	public static final int statistikFailed = 2131625435;
	public static final int status = 2131625436;
	public static final int status_bar_notification_info_overflow = 2131625437;
	public static final int statusdate;
	public static final int stayLoggedIn = 2131625439;
	public static final int steifer_Wind = 2131625440;
	public static final int stopkriterien = 2131625441;
	public static final int stueck = 2131625442;
	public static final int suchefehlgeschlagen = 2131625443;
	public static final int suchen = 2131625444;
	public static final int syr_string_isi_det_bow_add_photo_new = 2131625445;
	public static final int syr_string_isi_det_bow_add_photo_old = 2131625446;
	/**
	 * All thirty-five building_details_ fields are blank finals. The static initializer numbers
	 * them 2131625447 to 2131625481 in the order written here, which is already name order.
	 */
	public static final int syr_string_isi_det_bow_building_details_administration_building;
	public static final int syr_string_isi_det_bow_building_details_apartment_house;
	public static final int syr_string_isi_det_bow_building_details_building_details;
	public static final int syr_string_isi_det_bow_building_details_detached_house;
	public static final int syr_string_isi_det_bow_building_details_duplex;
	public static final int syr_string_isi_det_bow_building_details_extinguishing_line;
	public static final int syr_string_isi_det_bow_building_details_extinguishing_line_seperate;
	public static final int syr_string_isi_det_bow_building_details_filling_pool;
	public static final int syr_string_isi_det_bow_building_details_gym;
	public static final int syr_string_isi_det_bow_building_details_hospital;
	public static final int syr_string_isi_det_bow_building_details_hotel;
	public static final int syr_string_isi_det_bow_building_details_house_connection;
	public static final int syr_string_isi_det_bow_building_details_in_connection;
	public static final int syr_string_isi_det_bow_building_details_in_house;
	public static final int syr_string_isi_det_bow_building_details_installation_date;
	public static final int syr_string_isi_det_bow_building_details_installation_details;
	public static final int syr_string_isi_det_bow_building_details_internet_details;
	public static final int syr_string_isi_det_bow_building_details_kindergarden;
	public static final int syr_string_isi_det_bow_building_details_meter_size;
	public static final int syr_string_isi_det_bow_building_details_other;
	public static final int syr_string_isi_det_bow_building_details_pipe_plant_material;
	public static final int syr_string_isi_det_bow_building_details_powersupply_details;
	public static final int syr_string_isi_det_bow_building_details_safety_systems;
	public static final int syr_string_isi_det_bow_building_details_school;
	public static final int syr_string_isi_det_bow_building_details_specialfeature_details;
	public static final int syr_string_isi_det_bow_building_details_supply_pressure;
	public static final int syr_string_isi_det_bow_building_details_swimming_baths;
	public static final int syr_string_isi_det_bow_building_details_trade;
	public static final int syr_string_isi_det_bow_building_details_usage;
	public static final int syr_string_isi_det_bow_building_details_user;
	public static final int syr_string_isi_det_bow_building_details_vacancy;
	public static final int syr_string_isi_det_bow_building_details_water_consumption;
	public static final int syr_string_isi_det_bow_building_details_water_filters;
	public static final int syr_string_isi_det_bow_building_details_water_treatment;
	public static final int syr_string_isi_det_bow_building_details_watering_gardens;
	/**
	 * The contact_person_ entries mix four literals with blank finals that fill the gaps. The
	 * literals are first_name 2131625486, last_name 2131625488, postcode 2131625490 and town
	 * 2131625493. Examples of the blank finals: installation 2131625487 and object 2131625489.
	 */
	public static final int syr_string_isi_det_bow_contact_person_company;
	public static final int syr_string_isi_det_bow_contact_person_customer;
	public static final int syr_string_isi_det_bow_contact_person_email;
	public static final int syr_string_isi_det_bow_contact_person_fax;
	public static final int syr_string_isi_det_bow_contact_person_first_name = 2131625486;
	public static final int syr_string_isi_det_bow_contact_person_installation;
	public static final int syr_string_isi_det_bow_contact_person_last_name = 2131625488;
	public static final int syr_string_isi_det_bow_contact_person_object;
	public static final int syr_string_isi_det_bow_contact_person_postcode = 2131625490;
	public static final int syr_string_isi_det_bow_contact_person_street;
	public static final int syr_string_isi_det_bow_contact_person_telephone;
	public static final int syr_string_isi_det_bow_contact_person_town = 2131625493;
	/**
	 * Nine IDs, 2131625494 to 2131625502. header (2131625497) is the only literal; the eight
	 * element names around it are set in the static initializer.
	 */
	public static final int syr_string_isi_det_bow_tapping_element_bathtub;
	public static final int syr_string_isi_det_bow_tapping_element_cistern;
	public static final int syr_string_isi_det_bow_tapping_element_dishwasher;
	public static final int syr_string_isi_det_bow_tapping_element_header = 2131625497;
	public static final int syr_string_isi_det_bow_tapping_element_others;
	public static final int syr_string_isi_det_bow_tapping_element_shower;
	public static final int syr_string_isi_det_bow_tapping_element_urinal;
	public static final int syr_string_isi_det_bow_tapping_element_washbasin;
	public static final int syr_string_isi_det_bow_tapping_element_washmashine;
	/**
	 * Six IDs, 2131625503 to 2131625508, alternating literal and blank final. add_photos,
	 * create_pdf and house_info have literals; contact_person, editor and tapping_info are set in
	 * the static initializer.
	 */
	public static final int syr_string_isi_determination_bow_add_photos = 2131625503;
	public static final int syr_string_isi_determination_bow_contact_person;
	public static final int syr_string_isi_determination_bow_create_pdf = 2131625505;
	public static final int syr_string_isi_determination_bow_editor;
	public static final int syr_string_isi_determination_bow_house_info = 2131625507;
	public static final int syr_string_isi_determination_bow_tapping_info;
	/**
	 * Every field from syr_string_isi_inv_sh_address through syr_string_isi_investigation_sheet is
	 * a blank final. The static initializer gives them 2131625509 to 2131625561 in declaration
	 * order.
	 */
	public static final int syr_string_isi_inv_sh_address;
	public static final int syr_string_isi_inv_sh_amount;
	public static final int syr_string_isi_inv_sh_building_details_ni_we_holiday;
	public static final int syr_string_isi_inv_sh_building_details_ni_weekend;
	public static final int syr_string_isi_inv_sh_building_details_night;
	public static final int syr_string_isi_inv_sh_building_details_none;
	public static final int syr_string_isi_inv_sh_building_details_vacation;
	public static final int syr_string_isi_inv_sh_creator;
	public static final int syr_string_isi_inv_sh_date;
	public static final int syr_string_isi_inv_sh_installation_details_external_brand;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_copper;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_galvanized_steel;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_mixed_installation;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_others;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_plastic;
	public static final int syr_string_isi_inv_sh_installation_details_pipe_material_stainless_steel;
	public static final int syr_string_isi_inv_sh_installation_details_syr_drufi;
	public static final int syr_string_isi_inv_sh_installation_details_syr_drufi_max;
	public static final int syr_string_isi_inv_sh_installation_details_syr_duo;
	public static final int syr_string_isi_inv_sh_installation_details_syr_flange;
	public static final int syr_string_isi_inv_sh_installation_details_syr_pro_clean;
	public static final int syr_string_isi_inv_sh_installation_details_syr_protect;
	public static final int syr_string_isi_inv_sh_installation_details_water_filter_none;
	public static final int syr_string_isi_inv_sh_internet_details_available;
	public static final int syr_string_isi_inv_sh_internet_details_not_available;
	public static final int syr_string_isi_inv_sh_pdf_bottom_text;
	public static final int syr_string_isi_inv_sh_pdf_right_text;
	public static final int syr_string_isi_inv_sh_power_supply_available;
	public static final int syr_string_isi_inv_sh_power_supply_not_available;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_available;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_not_available;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_no;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_planned;
	public static final int syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_yes;
	public static final int syr_string_isi_inv_sh_spe_de_filling_pool_no;
	public static final int syr_string_isi_inv_sh_spe_de_filling_pool_yes;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_available;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_freezeproof;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_not_available;
	public static final int syr_string_isi_inv_sh_spe_de_garden_watering_not_freezeproof;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_no;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_pt_valve;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_safety_valve;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_thermal_safety;
	public static final int syr_string_isi_inv_sh_spe_de_safety_systems_yes;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_deferrisation;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_dosage;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_none;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_osmosis;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_others;
	public static final int syr_string_isi_inv_sh_spe_de_water_treatment_softening;
	public static final int syr_string_isi_inv_sh_type;
	public static final int syr_string_isi_investigation_sheet;
	/**
	 * The two bui_det_object_ blank finals take 2131625562 and 2131625563. Then come three
	 * house_connection_details_ literals, 2131625564 to 2131625566, and the water_supply blank
	 * final at 2131625567.
	 */
	public static final int syr_string_wat_so_inv_sh_bui_det_object_onetilltwo_family_house;
	public static final int syr_string_wat_so_inv_sh_bui_det_object_sport_house;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_filter_available = 2131625564;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_pressure_regulator = 2131625565;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_water_pressure = 2131625566;
	public static final int syr_string_wat_so_inv_sh_house_connection_details_water_supply;
	/**
	 * The object_details_ fields (2131625568 to 2131625575) and the pdf_ fields (2131625576 to
	 * 2131625603) are all blank finals, numbered in declaration order. pdf_house_connection
	 * precedes pdf_house_connection_dn, and pdf_yes precedes pdf_yes_notice, each as the shorter
	 * prefix.
	 */
	public static final int syr_string_wat_so_inv_sh_object_details_apartments;
	public static final int syr_string_wat_so_inv_sh_object_details_beds;
	public static final int syr_string_wat_so_inv_sh_object_details_desired_hardness;
	public static final int syr_string_wat_so_inv_sh_object_details_installation_room_size;
	public static final int syr_string_wat_so_inv_sh_object_details_new_building;
	public static final int syr_string_wat_so_inv_sh_object_details_rooms;
	public static final int syr_string_wat_so_inv_sh_object_details_user_amount;
	public static final int syr_string_wat_so_inv_sh_object_details_water_hardness;
	public static final int syr_string_wat_so_inv_sh_pdf_bathtub;
	public static final int syr_string_wat_so_inv_sh_pdf_bottom_text;
	public static final int syr_string_wat_so_inv_sh_pdf_cistern;
	public static final int syr_string_wat_so_inv_sh_pdf_consumption;
	public static final int syr_string_wat_so_inv_sh_pdf_dishwasher;
	public static final int syr_string_wat_so_inv_sh_pdf_empty;
	public static final int syr_string_wat_so_inv_sh_pdf_extraction_point;
	public static final int syr_string_wat_so_inv_sh_pdf_fillingpool;
	public static final int syr_string_wat_so_inv_sh_pdf_filter_available;
	public static final int syr_string_wat_so_inv_sh_pdf_house_connection;
	public static final int syr_string_wat_so_inv_sh_pdf_house_connection_dn;
	public static final int syr_string_wat_so_inv_sh_pdf_information1;
	public static final int syr_string_wat_so_inv_sh_pdf_information2;
	public static final int syr_string_wat_so_inv_sh_pdf_information3;
	public static final int syr_string_wat_so_inv_sh_pdf_measure;
	public static final int syr_string_wat_so_inv_sh_pdf_meter_size;
	public static final int syr_string_wat_so_inv_sh_pdf_no;
	public static final int syr_string_wat_so_inv_sh_pdf_object_type;
	public static final int syr_string_wat_so_inv_sh_pdf_pipe_material;
	public static final int syr_string_wat_so_inv_sh_pdf_pressure_regulator;
	public static final int syr_string_wat_so_inv_sh_pdf_shower;
	public static final int syr_string_wat_so_inv_sh_pdf_signature;
	public static final int syr_string_wat_so_inv_sh_pdf_urinal;
	public static final int syr_string_wat_so_inv_sh_pdf_washbasin;
	public static final int syr_string_wat_so_inv_sh_pdf_washmashine;
	public static final int syr_string_wat_so_inv_sh_pdf_water_pressure;
	public static final int syr_string_wat_so_inv_sh_pdf_yes;
	public static final int syr_string_wat_so_inv_sh_pdf_yes_notice;
	public static final int syr_string_water_softening_inv_sh_bool_slider_view = 2131625604;
	public static final int syr_string_water_softening_inv_sh_contact_person_object_description = 2131625605;
	public static final int syr_string_water_softening_inv_sh_create_pdf = 2131625606;
	public static final int syr_string_water_softening_inv_sh_house_connection_details = 2131625607;
	public static final int syr_string_water_softening_inv_sh_object_details = 2131625608;
	/**
	 * syrcode2 and syrconnect are blank finals (2131625609, 2131625611). Each sits directly below
	 * a longer literal name that extends it: syrcode2user and syrconnectInfo.
	 */
	public static final int syrcode2;
	public static final int syrcode2user = 2131625610;
	public static final int syrconnect;
	public static final int syrconnectInfo = 2131625612;
	public static final int syrconnectInfoButton = 2131625613;
	public static final int syrconnectSubtitle = 2131625614;
	public static final int syrconnectTitle = 2131625615;
	public static final int syrconnectnotavailable = 2131625616;
	public static final int syrdeutschland = 2131625617;
	public static final int syrdeutschlandsubtitle = 2131625618;
	public static final int syreuropa = 2131625619;
	public static final int syreuropasubtitle = 2131625620;
	public static final int syrsafet = 2131625621;
	public static final int syrsafetsubtitle = 2131625622;
	public static final int syrweltweit = 2131625623;
	public static final int syrweltweitsubtitle = 2131625624;
	public static final int tagesverbrauch = 2131625625;
	/**
	 * tatsaechlicherDurchflussKalt, tatsaechlicherDurchflussWarm, tel, tempdeactivefor and
	 * temperatur are blank finals set to 2131625626 to 2131625630. The three temperatur… literals
	 * that extend temperatur follow at 2131625631 to 2131625633.
	 */
	public static final int tatsaechlicherDurchflussKalt;
	public static final int tatsaechlicherDurchflussWarm;
	public static final int tel;
	public static final int tempdeactivefor;
	public static final int temperatur;
	public static final int temperaturIstSoll = 2131625631;
	public static final int temperaturKaltwasser = 2131625632;
	public static final int temperaturWarmwasser = 2131625633;
	public static final int type;
	public static final int uebernehmen;
	/**
	 * Each time unit has _plural, _short and _singular IDs in that order, e.g. days 2131625636 to
	 * 2131625638. Months and years are all literals, and days, hours and seconds are all blank
	 * finals. Minutes and weeks mix the two: only _short is a literal.
	 */
	public static final int unit_time_days_plural;
	public static final int unit_time_days_short;
	public static final int unit_time_days_singular;
	public static final int unit_time_hours_plural;
	public static final int unit_time_hours_short;
	public static final int unit_time_hours_singular;
	public static final int unit_time_minutes_plural;
	public static final int unit_time_minutes_short = 2131625643;
	public static final int unit_time_minutes_singular;
	public static final int unit_time_months_plural = 2131625645;
	public static final int unit_time_months_short = 2131625646;
	public static final int unit_time_months_singular = 2131625647;
	public static final int unit_time_seconds_plural;
	public static final int unit_time_seconds_short;
	public static final int unit_time_seconds_singular;
	public static final int unit_time_weeks_plural;
	public static final int unit_time_weeks_short = 2131625652;
	public static final int unit_time_weeks_singular;
	public static final int unit_time_years_plural = 2131625654;
	public static final int unit_time_years_short = 2131625655;
	public static final int unit_time_years_singular = 2131625656;
	public static final int urlaub = 2131625657;
	public static final int urlaubsleckage = 2131625658;
	public static final int urlaubsleckageaktiv = 2131625659;
	public static final int verfahren = 2131625660;
	public static final int videos = 2131625661;
	/**
	 * A blank final set to 2131625662, between videos (2131625661) and volumenLetztesGesamt
	 * (2131625663).
	 */
	public static final int volt_short;
	public static final int volumenLetztesGesamt = 2131625663;
	public static final int volumenstrom = 2131625664;
	public static final int vormonat = 2131625665;
	public static final int vorname = 2131625666;
	/**
	 * warm, warningdate and wasserdruck are blank finals set to 2131625667 to 2131625669. The
	 * wasserverbrauch literal follows at 2131625670.
	 */
	public static final int warm;
	public static final int warningdate;
	public static final int wasserdruck;
	public static final int wasserverbrauch = 2131625670;
	public static final int weichwasserhaerte;
	public static final int weiter = 2131625672;
	/**
	 * Seven blank finals, 2131625673 to 2131625679, numbered in the order written.
	 * wifi_changing_network, at 2131625680, is the first literal after them.
	 */
	public static final int wifi_ap_connector_activate_wifi;
	public static final int wifi_ap_connector_connect_to_network;
	public static final int wifi_ap_connector_connection_failed;
	public static final int wifi_ap_connector_connection_succeeded;
	public static final int wifi_ap_connector_init;
	public static final int wifi_ap_connector_retry;
	public static final int wifi_ap_connector_searching_networks;
	public static final int wifi_changing_network = 2131625680;
	public static final int wifi_ssid_label = 2131625681;
	public static final int wifi_type_label = 2131625682;
	public static final int windstille = 2131625683;
	/**
	 * woche (2131625684) and wochen (2131625685) are blank finals, each a prefix of the next name.
	 * wochenverbrauch therefore lands at 2131625686.
	 */
	public static final int woche;
	public static final int wochen;
	public static final int wochenverbrauch = 2131625686;
	/**
	 * A blank final at 2131625687, one below its extensions zeitleckagemaxvol and zeitleckagevol
	 * (2131625688, 2131625689). Of those two, the 'm' name comes first because 'm' sorts below
	 * 'v'.
	 */
	public static final int zeitleckage;
	public static final int zeitleckagemaxvol = 2131625688;
	public static final int zeitleckagevol = 2131625689;
	public static final int zu = 2131625690;
	public static final int zusaetzlicheInfos;
	/**
	 * At 2131625692, which is 0x7f0e06dc, this is the largest value in the class.
	 * zusaetzlicheInfos (2131625691), a blank final, is right below it.
	 */
	public static final int zyklisch = 2131625692;

	/*
	 * String resource IDs. The fields assigned in the static initializer are declared
	 * in the other parts of this class.
	 */

    public static final int ActualVolume = 2131623936;
    public static final int AdditionalInformations = 2131623938;
    /**
     * Twenty IDs, 0x61 to 0x74 above the base. First eight Reason entries, then only four Remedy
     * entries (Communication, Flood, LowBattery, Weather), then eight Title entries. The humidity
     * and temperature alarms have Reason and Title IDs but no Remedy ID. Each Title is its Reason
     * plus 12, e.g. Communication 2131624033 and 2131624045.
     */
    public static final int AlmSafeFloorReasonCommunication = 2131624033;
    public static final int AlmSafeFloorReasonFlood = 2131624034;
    public static final int AlmSafeFloorReasonHighHumidity = 2131624035;
    public static final int AlmSafeFloorReasonHighTemperature = 2131624036;
    public static final int AlmSafeFloorReasonLowBattery = 2131624037;
    public static final int AlmSafeFloorReasonLowHumidity = 2131624038;
    public static final int AlmSafeFloorReasonLowTemperature = 2131624039;
    public static final int AlmSafeFloorReasonWeather = 2131624040;
    public static final int AlmSafeFloorRemedyCommunication = 2131624041;
    public static final int AlmSafeFloorRemedyFlood = 2131624042;
    public static final int AlmSafeFloorRemedyLowBattery = 2131624043;
    public static final int AlmSafeFloorRemedyWeather = 2131624044;
    public static final int AlmSafeFloorTitleCommunication = 2131624045;
    public static final int AlmSafeFloorTitleFlood = 2131624046;
    public static final int AlmSafeFloorTitleHighHumidity = 2131624047;
    public static final int AlmSafeFloorTitleHighTemperature = 2131624048;
    public static final int AlmSafeFloorTitleLowBattery = 2131624049;
    public static final int AlmSafeFloorTitleLowHumidity = 2131624050;
    public static final int AlmSafeFloorTitleLowTemperature = 2131624051;
    public static final int AlmSafeFloorTitleWeather = 2131624052;
    /**
     * AtHomeLevel, AvailableCartridgeCapacity and AwayLevel take 0x75 to 0x77 above the base.
     * Their immediate neighbours are AlmSafeFloorTitleWeather (0x74) and Bluetooth (0x78).
     */
    public static final int AtHomeLevel = 2131624053;
    public static final int AvailableCartridgeCapacity = 2131624054;
    public static final int AwayLevel = 2131624055;
    public static final int Bluetooth = 2131624056;
    public static final int BluetoothSearching = 2131624059;
    public static final int CartridgeCapacityMax = 2131624065;
    public static final int CartridgeCapacityWarningValue = 2131624066;
    public static final int ChangeCartridge = 2131624067;
    public static final int CodeNumber = 2131624068;
    public static final int Connected = 2131624071;
    public static final int ConnectedViaBluetooth = 2131624072;
    public static final int ConnectedViaSyrConnect = 2131624073;
    public static final int ConnectionTypeBluetooth = 2131624074;
    public static final int ConnectionTypeInternet = 2131624075;
    public static final int CustomerAndConsumptionInformation = 2131624080;
    public static final int CyclicFlush = 2131624081;
    public static final int DayTxt = 2131624084;
    public static final int DaysTxt = 2131624085;
    public static final int DeviceInformations = 2131624086;
    public static final int EnterWifiManually = 2131624087;
    public static final int ErmittlungsbogenWasser = 2131624091;
    public static final int Groundsensor = 2131624092;
    public static final int ManualFlushingCold = 2131624100;
    public static final int ManualFlushingWarm = 2131624101;
    public static final int NotConnected = 2131624109;
    public static final int Off = 2131624110;
    public static final int On = 2131624111;
    public static final int RawWaterHardness = 2131624118;
    public static final int Resin = 2131624122;
    public static final int SafeTPlusType = 2131624123;
    public static final int SerialNo = 2131624124;
    public static final int SetupWifiText = 2131624128;
    public static final int SetupWifiTitle = 2131624129;
    public static final int SoftWaterHardness = 2131624130;
    public static final int StagnationFlushing = 2131624131;
    public static final int StopFlushingTime = 2131624134;
    public static final int StopFlushingVolume = 2131624135;
    public static final int SystemPressure = 2131624137;
    public static final int TotalVolume = 2131624140;
    public static final int VolumeSinceLastCartridgeChange = 2131624145;
    public static final int WaterHardnessUnit = 2131624149;
    public static final int Wifi = 2131624150;
    public static final int WifiEnterPassword = 2131624151;
    public static final int WifiEnterSsidAndPassword = 2131624152;
    public static final int WifiStatusConnectFailed = 2131624154;
    /**
     * Nine IDs, 2131624162 to 2131624170. Each …Text entry is one below its …Title entry. The bare
     * WiflowInstructionTitle (2131624168) falls between the Red and Yellow pairs, because 'R'
     * sorts below 'T' and 'T' below 'Y'.
     */
    public static final int WiflowInstructionBlueText = 2131624162;
    public static final int WiflowInstructionBlueTitle = 2131624163;
    public static final int WiflowInstructionGreenText = 2131624164;
    public static final int WiflowInstructionGreenTitle = 2131624165;
    public static final int WiflowInstructionRedText = 2131624166;
    public static final int WiflowInstructionRedTitle = 2131624167;
    public static final int WiflowInstructionTitle = 2131624168;
    public static final int WiflowInstructionYellowText = 2131624169;
    public static final int WiflowInstructionYellowTitle = 2131624170;
    /**
     * 2131624172 is 0xec above the base, the lowest value held by a lowercase-initial name. It
     * sits between WiflowLedInstruction (0xeb) and abc_action_bar_home_description (0xed), since
     * 'abb' sorts below 'abc'.
     */
    public static final int abbrechen = 2131624172;
    public static final int absperrung = 2131624206;
    public static final int absperrungoeffnen = 2131624209;
    public static final int abwesend = 2131624210;
    public static final int abwesendbis = 2131624211;
    public static final int abwesendvon = 2131624212;
    public static final int abwesenheitskalender = 2131624213;
    public static final int abwesenheitsleckageaktiv = 2131624215;
    public static final int aktiv = 2131624217;
    public static final int akzeptieren = 2131624219;
    public static final int alarm = 2131624220;
    public static final int alarmbuttonOK = 2131624225;
    public static final int alarmbuttonOK_Quit = 2131624227;
    public static final int alertFinishRegistrationText = 2131624230;
    public static final int alertFinishRegistrationTitle = 2131624231;
    public static final int alertFreischaltText = 2131624232;
    public static final int alertFreischaltTitle = 2131624233;
    public static final int alertLogoutText = 2131624234;
    public static final int alertLogoutTextTimer = 2131624235;
    public static final int alertPasswortResetText = 2131624237;
    public static final int alertPasswortResetTitle = 2131624238;
    public static final int alertPrivacyPolicyAcceptText = 2131624239;
    public static final int alertPrivacyPolicyDetailsText = 2131624240;
    public static final int alertPrivacyPolicyTitle = 2131624241;
    public static final int alertRenameTextArea = 2131624247;
    public static final int alertRenameTextDevice = 2131624248;
    public static final int alertRenameTextProject = 2131624249;
    public static final int alertRenameTitle = 2131624250;
    public static final int ansprechpartner = 2131624257;
    public static final int anwesend = 2131624258;
    public static final int anwesenheitsleckageaktiv = 2131624260;
    public static final int anzahlSpuelungen = 2131624261;
    public static final int anzahlSpuelungenKalt = 2131624262;
    public static final int anzahlSpuelungenWarm = 2131624263;
    public static final int anzahlfuellungen = 2131624264;
    public static final int app_config_debug_remote_connect_initial_codenr = 2131624266;
    public static final int ausgangshaerte = 2131624274;
    public static final int bar = 2131624278;

    static {
        // Each blank final declared above receives its only assignment in this block; Java rejects
        // the class if one is left out or assigned twice. The statements run once, in textual
        // order, when the class is initialized. They are listed in ascending value order, from
        // 2131624276 for autoSpuelen up to 2131625691 for zusaetzlicheInfos.
        autoSpuelen = 2131624276;
        batteriespannung = 2131624280;
        bereich = 2131624284;
        bestaetigen = 2131624285;
        bootloader_timeout = 2131624289;
        cancel = 2131624294;
        codeTitle2 = 2131624299;
        codeTitleDevice = 2131624300;
        codeTitleProject = 2131624301;
        codenummer = 2131624302;
        config_briterex_string_coupon_assign_coins_title = 2131624315;
        config_briterex_string_coupon_header = 2131624316;
        config_briterex_string_coupon_scan_of_craftsman = 2131624317;
        config_briterex_string_invent_employee_header = 2131624319;
        config_briterex_string_invent_employee_text = 2131624320;
        config_briterex_string_myqr_header = 2131624321;
        config_briterex_string_scan_for_registration = 2131624345;
        config_briterex_string_unlock_code_subtitle = 2131624346;
        config_briterex_string_unlock_code_title = 2131624347;
        config_syr_string_connect_api_url = 2131624351;
        config_syr_string_connect_csapi_crypt_password = 2131624352;
        config_syr_string_connect_csapi_crypt_vector = 2131624353;
        config_syr_string_connect_csapi_name = 2131624354;
        config_syr_string_connect_projects_develop_search_initial_filter = 2131624355;
        config_syr_string_connect_statistic_language = 2131624356;
        config_syr_string_connect_statistic_region = 2131624357;
        config_syr_string_connect_user_role_craftsman = 2131624358;
        config_syr_string_connect_user_role_customer = 2131624359;
        config_syr_string_connect_user_role_project_viewer = 2131624360;
        config_syr_string_qr_url_products_info = 2131624361;
        config_syr_string_qr_url_products_info_detector = 2131624362;
        config_syr_string_briterex_logged_in_as = 2131624363;
        config_syr_string_briterex_not_logged_in = 2131624366;
        connectionInfo = 2131624375;
        connectionInfoCode = 2131624377;
        converter_bootloader_version = 2131624395;
        converter_firmware_version = 2131624396;
        cs_loremIpsum_short = 2131624410;
        cs_symbol_circle_filled = 2131624428;
        cs_symbol_degree = 2131624429;
        cs_symbol_hypen = 2131624431;
        cs_symbol_not_available = 2131624433;
        cs_symbol_plus = 2131624435;
        cs_symbol_three_dots = 2131624439;
        cs_unit_degree_german_hardness = 2131624455;
        cs_unit_grad_celsius = 2131624457;
        cs_unit_grad_fahrenheit = 2131624458;
        cs_unit_kg = 2131624459;
        cs_unit_litre_per_hour = 2131624463;
        cs_unit_litre_per_minute = 2131624464;
        cs_unit_m = 2131624465;
        cs_unit_microsiemens = 2131624473;
        cs_unit_procent = 2131624477;
        currentTime = 2131624482;
        day = 2131624483;
        deaktivieren = 2131624486;
        deaktiviert = 2131624487;
        delete_photo = 2131624490;
        device_common_networking_prompt_connectfailed_action_connectmanually = 2131624569;
        device_common_networking_prompt_connectfailed_action_retry = 2131624570;
        device_common_status_accesspointtimeout = 2131624580;
        device_common_status_connection = 2131624582;
        device_common_status_connection_local = 2131624584;
        device_common_status_connection_standby = 2131624588;
        device_common_status_firmware = 2131624589;
        device_common_status_gateway = 2131624590;
        device_common_status_ipaddress = 2131624591;
        device_common_status_macaddress = 2131624592;
        device_common_status_protocol = 2131624593;
        device_common_status_serialnumber = 2131624594;
        // Read across the three lex groups, one alarm's values line up at steps of 20. For
        // example, NoSalt is 2131624611 as reason, 2131624631 as remedy and 2131624651 as title.
        device_lex_status_alarm_reason_BrineLevelHigh = 2131624601;
        device_lex_status_alarm_reason_BrineLevelLow = 2131624602;
        device_lex_status_alarm_reason_ChlorGenerator = 2131624603;
        device_lex_status_alarm_reason_ConductivitySensorError = 2131624604;
        device_lex_status_alarm_reason_EndSwitch = 2131624605;
        device_lex_status_alarm_reason_ExternalSensorLeakage = 2131624606;
        device_lex_status_alarm_reason_LowSalt = 2131624607;
        device_lex_status_alarm_reason_MaxFlowLeakage = 2131624608;
        device_lex_status_alarm_reason_MicroLeakage = 2131624609;
        device_lex_status_alarm_reason_NoNetworkConnection = 2131624610;
        device_lex_status_alarm_reason_NoSalt = 2131624611;
        device_lex_status_alarm_reason_PressureSensorError = 2131624612;
        device_lex_status_alarm_reason_PressureTooHigh = 2131624613;
        device_lex_status_alarm_reason_PressureTooLow = 2131624614;
        device_lex_status_alarm_reason_TemperatureSensorError = 2131624615;
        device_lex_status_alarm_reason_TimeLeakage = 2131624616;
        device_lex_status_alarm_reason_TurbineBlocked = 2131624617;
        device_lex_status_alarm_reason_ValveMalfunction = 2131624618;
        device_lex_status_alarm_reason_VolumeLeakage = 2131624619;
        device_lex_status_alarm_reason_VolumeLeakageApproaching = 2131624620;
        device_lex_status_alarm_remedy_BrineLevelHigh = 2131624621;
        device_lex_status_alarm_remedy_BrineLevelLow = 2131624622;
        device_lex_status_alarm_remedy_ChlorGenerator = 2131624623;
        device_lex_status_alarm_remedy_ConductivitySensorError = 2131624624;
        device_lex_status_alarm_remedy_EndSwitch = 2131624625;
        device_lex_status_alarm_remedy_ExternalSensorLeakage = 2131624626;
        device_lex_status_alarm_remedy_LowSalt = 2131624627;
        device_lex_status_alarm_remedy_MaxFlowLeakage = 2131624628;
        device_lex_status_alarm_remedy_MicroLeakage = 2131624629;
        device_lex_status_alarm_remedy_NoNetworkConnection = 2131624630;
        device_lex_status_alarm_remedy_NoSalt = 2131624631;
        device_lex_status_alarm_remedy_PressureSensorError = 2131624632;
        device_lex_status_alarm_remedy_PressureTooHigh = 2131624633;
        device_lex_status_alarm_remedy_PressureTooLow = 2131624634;
        device_lex_status_alarm_remedy_TemperatureSensorError = 2131624635;
        device_lex_status_alarm_remedy_TimeLeakage = 2131624636;
        device_lex_status_alarm_remedy_TurbineBlocked = 2131624637;
        device_lex_status_alarm_remedy_ValveMalfunction = 2131624638;
        device_lex_status_alarm_remedy_VolumeLeakage = 2131624639;
        device_lex_status_alarm_remedy_VolumeLeakageApproaching = 2131624640;
        device_lex_status_alarm_title_BrineLevelHigh = 2131624641;
        device_lex_status_alarm_title_BrineLevelLow = 2131624642;
        device_lex_status_alarm_title_ChlorGenerator = 2131624643;
        device_lex_status_alarm_title_ConductivitySensorError = 2131624644;
        device_lex_status_alarm_title_EndSwitch = 2131624645;
        device_lex_status_alarm_title_ExternalSensorLeakage = 2131624646;
        device_lex_status_alarm_title_LowSalt = 2131624647;
        device_lex_status_alarm_title_MaxFlowLeakage = 2131624648;
        device_lex_status_alarm_title_MicroLeakage = 2131624649;
        device_lex_status_alarm_title_NoNetworkConnection = 2131624650;
        device_lex_status_alarm_title_NoSalt = 2131624651;
        device_lex_status_alarm_title_PressureSensorError = 2131624652;
        device_lex_status_alarm_title_PressureTooHigh = 2131624653;
        device_lex_status_alarm_title_PressureTooLow = 2131624654;
        device_lex_status_alarm_title_TemperatureSensorError = 2131624655;
        device_lex_status_alarm_title_TimeLeakage = 2131624656;
        device_lex_status_alarm_title_TurbineBlocked = 2131624657;
        device_lex_status_alarm_title_ValveMalfunction = 2131624658;
        device_lex_status_alarm_title_VolumeLeakage = 2131624659;
        device_lex_status_alarm_title_VolumeLeakageApproaching = 2131624660;
        device_lex_status_currentflow = 2131624661;
        device_lex_status_rawwaterhardness = 2131624662;
        device_lex_status_regenerationinterval = 2131624663;
        device_lex_status_regenerationtime = 2131624664;
        device_lex_status_remainingcapacity = 2131624665;
        device_lex_status_saltstorage = 2131624666;
        device_lex_status_softvolume = 2131624668;
        device_lex_status_softwaterhardness = 2131624669;
        device_lex_status_type = 2131624670;
        device_lex_status_waterhardness = 2131624671;
        device_safefloor_guide_enableap_text = 2131624672;
        device_safefloor_guide_enableap_title = 2131624673;
        device_safefloor_status_alarm_disabled = 2131624674;
        device_safefloor_status_alarm_duration = 2131624675;
        device_safefloor_status_alarm_humidity_max = 2131624676;
        device_safefloor_status_alarm_humidity_max_short = 2131624677;
        device_safefloor_status_alarm_humidity_min = 2131624678;
        device_safefloor_status_alarm_humidity_min_short = 2131624679;
        device_safefloor_status_alarm_temperature_max = 2131624680;
        device_safefloor_status_alarm_temperature_max_short = 2131624681;
        device_safefloor_status_alarm_temperature_min = 2131624682;
        device_safefloor_status_alarm_temperature_min_short = 2131624683;
        device_safefloor_status_battery = 2131624684;
        device_safefloor_status_humidity = 2131624685;
        device_safefloor_status_leakdetected = 2131624686;
        device_safefloor_status_serverconnectperiod = 2131624687;
        device_safefloor_status_temperature = 2131624688;
        device_safefloor_status_weathermeasureperiod = 2131624689;
        device_safetech_defaultvalue_newprofilename = 2131624725;
        device_safetech_guide_enableap_text = 2131624726;
        device_safetech_guide_enableap_title = 2131624727;
        device_safetech_guide_pairing_text = 2131624728;
        device_safetech_guide_waterhardness_text_green = 2131624729;
        device_safetech_guide_waterhardness_text_main = 2131624730;
        device_safetech_guide_waterhardness_text_red = 2131624731;
        device_safetech_guide_waterhardness_text_yellow = 2131624732;
        // activeprofile takes 2131624733, just below the first safetech alarm reason (2131624734),
        // because 'ac' sorts below 'al'. The other safetech status values start only after the
        // alarm titles, at 2131624777.
        device_safetech_status_activeprofile = 2131624733;
        device_safetech_status_alarm_reason_ConductivitySensorError = 2131624734;
        device_safetech_status_alarm_reason_EndSwitch = 2131624735;
        device_safetech_status_alarm_reason_ExternalSensorLeakage = 2131624736;
        device_safetech_status_alarm_reason_IncreasedWaterHardness = 2131624737;
        device_safetech_status_alarm_reason_LowBattery = 2131624738;
        device_safetech_status_alarm_reason_MaxFlowLeakage = 2131624739;
        device_safetech_status_alarm_reason_MicroLeakage = 2131624740;
        device_safetech_status_alarm_reason_NoNetworkConnection = 2131624741;
        device_safetech_status_alarm_reason_PressureSensorError = 2131624742;
        device_safetech_status_alarm_reason_TemperatureSensorError = 2131624743;
        device_safetech_status_alarm_reason_TimeLeakage = 2131624744;
        device_safetech_status_alarm_reason_TurbineBlocked = 2131624745;
        device_safetech_status_alarm_reason_VolumeLeakage = 2131624746;
        device_safetech_status_alarm_reason_VolumeLeakageApproaching = 2131624747;
        device_safetech_status_alarm_remedy_ConductivitySensorError = 2131624748;
        device_safetech_status_alarm_remedy_EndSwitch = 2131624749;
        device_safetech_status_alarm_remedy_ExternalSensorLeakage = 2131624750;
        device_safetech_status_alarm_remedy_IncreasedWaterHardness = 2131624751;
        device_safetech_status_alarm_remedy_LowBattery = 2131624752;
        device_safetech_status_alarm_remedy_MaxFlowLeakage = 2131624753;
        device_safetech_status_alarm_remedy_MicroLeakage = 2131624754;
        device_safetech_status_alarm_remedy_NoNetworkConnection = 2131624755;
        device_safetech_status_alarm_remedy_PressureSensorError = 2131624756;
        device_safetech_status_alarm_remedy_TemperatureSensorError = 2131624757;
        device_safetech_status_alarm_remedy_TimeLeakage = 2131624758;
        device_safetech_status_alarm_remedy_TurbineBlocked = 2131624759;
        device_safetech_status_alarm_remedy_VolumeLeakage = 2131624760;
        device_safetech_status_alarm_remedy_VolumeLeakageApproaching = 2131624761;
        device_safetech_status_alarm_title_ConductivitySensorError = 2131624762;
        device_safetech_status_alarm_title_EndSwitch = 2131624763;
        device_safetech_status_alarm_title_ExternalSensorLeakage = 2131624764;
        device_safetech_status_alarm_title_IncreasedWaterHardness = 2131624765;
        device_safetech_status_alarm_title_LowBattery = 2131624766;
        device_safetech_status_alarm_title_MaxFlowLeakage = 2131624767;
        device_safetech_status_alarm_title_MicroLeakage = 2131624768;
        device_safetech_status_alarm_title_NoNetworkConnection = 2131624769;
        device_safetech_status_alarm_title_PressureSensorError = 2131624770;
        device_safetech_status_alarm_title_TemperatureSensorError = 2131624771;
        device_safetech_status_alarm_title_TimeLeakage = 2131624772;
        device_safetech_status_alarm_title_TurbineBlocked = 2131624773;
        device_safetech_status_alarm_title_VolumeLeakage = 2131624774;
        device_safetech_status_alarm_title_VolumeLeakageApproaching = 2131624775;
        device_safetech_status_flowleakage = 2131624777;
        device_safetech_status_inputpressure = 2131624778;
        device_safetech_status_leakprotect_disabled = 2131624779;
        device_safetech_status_learningphase = 2131624781;
        device_safetech_status_learningphase_timeleft = 2131624782;
        device_safetech_status_microleakage = 2131624783;
        device_safetech_status_profile = 2131624784;
        device_safetech_status_profile_returntime = 2131624785;
        device_safetech_status_profile_returntime_never = 2131624786;
        device_safetech_status_screenrotation = 2131624787;
        device_safetech_status_screenrotation_default = 2131624788;
        device_safetech_status_screenrotation_rotated = 2131624789;
        device_safetech_status_timeleakage = 2131624790;
        device_safetech_status_valve = 2131624791;
        device_safetech_status_valve_closed = 2131624792;
        device_safetech_status_valve_opened = 2131624793;
        device_safetech_status_volumeleakage = 2131624794;
        device_safetech_status_waterhardness = 2131624795;
        device_safetech_status_watertemperature = 2131624796;
        devicesettings_common_connection_label_localconnection = 2131624838;
        devicesettings_common_connection_label_onlineconnection = 2131624839;
        devicesettings_common_connection_label_wifilist = 2131624841;
        devicesettings_common_connection_label_wifissid = 2131624842;
        devicesettings_common_connection_prompt_changewifi_action_connect = 2131624847;
        devicesettings_common_connection_prompt_changewifi_action_decline = 2131624848;
        devicesettings_common_connection_prompt_changewifi_text = 2131624849;
        devicesettings_common_connection_prompt_changewifi_title = 2131624850;
        devicesettings_common_connection_prompt_entercredentials_text = 2131624851;
        devicesettings_common_connection_prompt_entercredentials_title = 2131624852;
        devicesettings_common_connection_prompt_wifichangefailed_text = 2131624853;
        devicesettings_common_connection_prompt_wifichangefailed_title = 2131624854;
        devicesettings_common_connection_prompt_wifichangesuccess_text = 2131624855;
        devicesettings_common_connection_prompt_wifichangesuccess_title = 2131624856;
        devicesettings_common_connection_prompt_wifikey_keyplaceholder = 2131624857;
        devicesettings_common_connection_prompt_wifikey_text = 2131624858;
        devicesettings_common_connection_prompt_wifikey_title = 2131624859;
        devicesettings_common_connection_prompt_wifisearchfailed_text = 2131624860;
        devicesettings_common_connection_prompt_wifisearchfailed_title = 2131624861;
        devicesettings_common_prompt_firmwareupdate_success_message = 2131624867;
        devicesettings_common_prompt_firmwareupdate_title = 2131624868;
        devicesettings_common_statistics_label_needmoredata = 2131624880;
        devicesettings_common_statistics_label_nodata = 2131624881;
        devicesettings_common_status_descriptor_onlinestatus = 2131624895;
        devicesettings_common_status_section_device = 2131624896;
        devicesettings_common_status_section_general = 2131624898;
        devicesettings_common_status_section_leakage = 2131624899;
        devicesettings_common_status_section_network = 2131624900;
        devicesettings_common_status_section_watertreatment = 2131624901;
        devicesettings_lex_prompt_regenerationstart_text = 2131624905;
        devicesettings_lex_prompt_regenerationstart_title = 2131624906;
        devicesettings_lex_regeneration_interval = 2131624907;
        devicesettings_lex_regeneration_isrunning = 2131624908;
        devicesettings_lex_regeneration_startnow = 2131624909;
        devicesettings_lex_regeneration_time = 2131624910;
        devicesettings_safefloor_prompt_firmwareupdate_guide = 2131624916;
        devicesettings_safetech_button_rotatedisplay = 2131624930;
        devicesettings_safetech_pairing_button_pairdevice = 2131624934;
        devicesettings_safetech_pairing_no_devices = 2131624935;
        devicesettings_safetech_pairing_prompt_title = 2131624936;
        devicesettings_safetech_pairing_select_safefloor = 2131624937;
        devicesettings_safetech_pairing_text_failure = 2131624938;
        devicesettings_safetech_pairing_text_guide = 2131624939;
        devicesettings_safetech_pairing_text_success = 2131624940;
        devicesettings_safetech_pairing_text_unpair_action = 2131624941;
        devicesettings_safetech_pairing_text_unpair_failure = 2131624942;
        devicesettings_safetech_pairing_text_unpair_prompt = 2131624943;
        devicesettings_safetech_pairing_text_unpair_success = 2131624944;
        devicesettings_safetech_pairing_text_unpair_title = 2131624945;
        devicesettings_safetech_profile_label_returntime = 2131624951;
        devicesettings_safetech_profile_prompt_editname_title = 2131624955;
        devicesettings_safetech_profile_titleprefix = 2131624956;
        devicesettings_safetech_prompt_firmwareupdate_confirm = 2131624959;
        devicesettings_safetech_prompt_firmwareupdate_guide = 2131624960;
        devicesettings_safetech_prompt_pairingonlineonly_text = 2131624962;
        devicesettings_safetech_prompt_selflearningonlineonly_text = 2131624963;
        devicesettings_safetech_selflearning_label_notimerange = 2131624971;
        devicesettings_safetech_selflearning_label_pickduration = 2131624972;
        devicesettings_safetech_selflearning_label_selflearnduration = 2131624975;
        devicesettings_safetech_selflearning_label_timerange = 2131624978;
        devicesettings_safetech_selflearning_title_notrunning = 2131624984;
        devicesettings_safetech_selflearning_title_results = 2131624985;
        devicesettings_safetech_selflearning_title_running = 2131624986;
        devicestatistics_common_prompt_onlineonly = 2131624994;
        // The dk and dkv assignments leave out the values held by literal fields. 2131624996 (dk0)
        // and 2131625000 (dk160) are skipped around dk1 at 2131624997 and dk2 at 2131625001.
        dk1 = 2131624997;
        dk100 = 2131624998;
        dk140 = 2131624999;
        dk2 = 2131625001;
        dk20 = 2131625002;
        dk3 = 2131625003;
        dk4 = 2131625004;
        dk40 = 2131625005;
        dk5 = 2131625006;
        dk60 = 2131625007;
        dk61 = 2131625008;
        dk62 = 2131625009;
        dk63 = 2131625010;
        dk80 = 2131625011;
        dkv100_27 = 2131625017;
        dkv1_1 = 2131625018;
        dkv1_13 = 2131625019;
        dkv1_14 = 2131625020;
        dkv20_16 = 2131625021;
        dkv25_26 = 2131625022;
        dkv2_17 = 2131625023;
        dkv2_18 = 2131625024;
        dkv2_2 = 2131625025;
        dkv3_10 = 2131625028;
        dkv3_3 = 2131625029;
        dkv3_4 = 2131625030;
        dkv4_15 = 2131625034;
        dkv4_5 = 2131625035;
        dkv5_12 = 2131625036;
        dkv60_21 = 2131625037;
        dkv61_22 = 2131625038;
        dkv62_23 = 2131625039;
        dkv63_24 = 2131625040;
        dkv80_25 = 2131625041;
        drucksensor = 2131625042;
        enable_location_prompt_text = 2131625048;
        enable_location_prompt_title = 2131625049;
        endzeit = 2131625050;
        enterCode = 2131625051;
        enterValidInput = 2131625052;
        enterValidPassword8 = 2131625054;
        error = 2131625055;
        fax = 2131625062;
        firmware = 2131625065;
        freischaltcode = 2131625066;
        gallon = 2131625072;
        geoeffnet = 2131625073;
        gesamt = 2131625074;
        geschlossen = 2131625075;
        hinweis = 2131625079;
        hinweisBlockedTitle = 2131625081;
        hinweisRegenerationText = 2131625087;
        hinweisRegenerationTitle = 2131625088;
        hinweisSaveButtonCancel = 2131625089;
        hinweisSaveButtonSave = 2131625090;
        hinweisSaveText = 2131625091;
        hinweisSaveTitle = 2131625092;
        hinweisSpuelungText = 2131625094;
        hinweisSpuelungTitle = 2131625095;
        hinweisdate = 2131625096;
        hour = 2131625097;
        hve = 2131625098;
        hvePlus = 2131625099;
        hwe = 2131625100;
        hygienemodul = 2131625101;
        inaktiv = 2131625103;
        infobox_loginscreen_syrconnect_connectremote = 2131625107;
        infobox_loginscreen_syrconnect_registration_text = 2131625108;
        infobox_mainscreen_syrcode2_text = 2131625117;
        installation_retry = 2131625129;
        internet = 2131625130;
        ja = 2131625132;
        kalt = 2131625134;
        kartuschentyp = 2131625137;
        keinTurbinensignalSeit = 2131625138;
        kg = 2131625143;
        kumulierteswasser = 2131625156;
        leckage = 2131625162;
        leckageschutzdeaktiviert = 2131625165;
        leitfaehigkeit = 2131625167;
        liter = 2131625175;
        localTime = 2131625182;
        loginfailed = 2131625185;
        loginscreen_button_connectremote = 2131625188;
        logout = 2131625201;
        m3 = 2131625202;
        mac_address = 2131625204;
        mail = 2131625205;
        mainscreen_button_title_syrconnect = 2131625211;
        max = 2131625216;
        maxTemperatur = 2131625219;
        min = 2131625234;
        minTemperatur = 2131625236;
        minutes = 2131625237;
        mobil = 2131625238;
        mqtt_port_1883 = 2131625241;
        mqtt_port_1883_opened = 2131625242;
        mqtt_port_8883 = 2131625243;
        mqtt_port_8883_opened = 2131625244;
        name = 2131625251;
        nein = 2131625252;
        offline = 2131625257;
        offline2 = 2131625258;
        ok = 2131625259;
        online = 2131625260;
        passwortRegistrieren1 = 2131625265;
        photo = 2131625275;
        plzOrt = 2131625277;
        privacyPolicyTitle = 2131625280;
        protocol_https = 2131625294;
        protocol_mqtt = 2131625295;
        psi = 2131625296;
        qrscanner_apremote_prompt_unrecognized_text = 2131625304;
        qrscanner_apremote_prompt_unrecognized_title = 2131625305;
        qrscanner_button_flashlight_disable = 2131625307;
        qrscanner_button_flashlight_enable = 2131625308;
        regenerationsintervall = 2131625317;
        regenerationsuhrzeit = 2131625318;
        registerDeviceProblem = 2131625319;
        registerFailed = 2131625320;
        registrierungHandwerkerSucceedText = 2131625377;
        registrierungHandwerkerSucceedTitle = 2131625378;
        restkapazitaet = 2131625384;
        rohwasserhaerte = 2131625397;
        salzmenge = 2131625400;
        sec = 2131625412;
        seriennummer = 2131625413;
        servicetalerLoginTitle = 2131625415;
        slaveProblem = 2131625416;
        sms = 2131625417;
        solldruck = 2131625418;
        speichern = 2131625419;
        spueldauer = 2131625420;
        spuelenum = 2131625421;
        sry_string_wat_so_inv_sh_pdf_water_supply_info = 2131625422;
        stagnation = 2131625424;
        stagnationsschutz = 2131625425;
        startzeit = 2131625433;
        statusdate = 2131625438;
        syr_string_isi_det_bow_building_details_administration_building = 2131625447;
        syr_string_isi_det_bow_building_details_apartment_house = 2131625448;
        syr_string_isi_det_bow_building_details_building_details = 2131625449;
        syr_string_isi_det_bow_building_details_detached_house = 2131625450;
        syr_string_isi_det_bow_building_details_duplex = 2131625451;
        syr_string_isi_det_bow_building_details_extinguishing_line = 2131625452;
        syr_string_isi_det_bow_building_details_extinguishing_line_seperate = 2131625453;
        syr_string_isi_det_bow_building_details_filling_pool = 2131625454;
        syr_string_isi_det_bow_building_details_gym = 2131625455;
        syr_string_isi_det_bow_building_details_hospital = 2131625456;
        syr_string_isi_det_bow_building_details_hotel = 2131625457;
        syr_string_isi_det_bow_building_details_house_connection = 2131625458;
        syr_string_isi_det_bow_building_details_in_connection = 2131625459;
        syr_string_isi_det_bow_building_details_in_house = 2131625460;
        syr_string_isi_det_bow_building_details_installation_date = 2131625461;
        syr_string_isi_det_bow_building_details_installation_details = 2131625462;
        syr_string_isi_det_bow_building_details_internet_details = 2131625463;
        syr_string_isi_det_bow_building_details_kindergarden = 2131625464;
        syr_string_isi_det_bow_building_details_meter_size = 2131625465;
        syr_string_isi_det_bow_building_details_other = 2131625466;
        syr_string_isi_det_bow_building_details_pipe_plant_material = 2131625467;
        syr_string_isi_det_bow_building_details_powersupply_details = 2131625468;
        syr_string_isi_det_bow_building_details_safety_systems = 2131625469;
        syr_string_isi_det_bow_building_details_school = 2131625470;
        syr_string_isi_det_bow_building_details_specialfeature_details = 2131625471;
        syr_string_isi_det_bow_building_details_supply_pressure = 2131625472;
        syr_string_isi_det_bow_building_details_swimming_baths = 2131625473;
        syr_string_isi_det_bow_building_details_trade = 2131625474;
        syr_string_isi_det_bow_building_details_usage = 2131625475;
        syr_string_isi_det_bow_building_details_user = 2131625476;
        syr_string_isi_det_bow_building_details_vacancy = 2131625477;
        syr_string_isi_det_bow_building_details_water_consumption = 2131625478;
        syr_string_isi_det_bow_building_details_water_filters = 2131625479;
        syr_string_isi_det_bow_building_details_water_treatment = 2131625480;
        syr_string_isi_det_bow_building_details_watering_gardens = 2131625481;
        syr_string_isi_det_bow_contact_person_company = 2131625482;
        syr_string_isi_det_bow_contact_person_customer = 2131625483;
        syr_string_isi_det_bow_contact_person_email = 2131625484;
        syr_string_isi_det_bow_contact_person_fax = 2131625485;
        syr_string_isi_det_bow_contact_person_installation = 2131625487;
        syr_string_isi_det_bow_contact_person_object = 2131625489;
        syr_string_isi_det_bow_contact_person_street = 2131625491;
        syr_string_isi_det_bow_contact_person_telephone = 2131625492;
        syr_string_isi_det_bow_tapping_element_bathtub = 2131625494;
        syr_string_isi_det_bow_tapping_element_cistern = 2131625495;
        syr_string_isi_det_bow_tapping_element_dishwasher = 2131625496;
        syr_string_isi_det_bow_tapping_element_others = 2131625498;
        syr_string_isi_det_bow_tapping_element_shower = 2131625499;
        syr_string_isi_det_bow_tapping_element_urinal = 2131625500;
        syr_string_isi_det_bow_tapping_element_washbasin = 2131625501;
        syr_string_isi_det_bow_tapping_element_washmashine = 2131625502;
        syr_string_isi_determination_bow_contact_person = 2131625504;
        syr_string_isi_determination_bow_editor = 2131625506;
        syr_string_isi_determination_bow_tapping_info = 2131625508;
        syr_string_isi_inv_sh_address = 2131625509;
        syr_string_isi_inv_sh_amount = 2131625510;
        syr_string_isi_inv_sh_building_details_ni_we_holiday = 2131625511;
        syr_string_isi_inv_sh_building_details_ni_weekend = 2131625512;
        syr_string_isi_inv_sh_building_details_night = 2131625513;
        syr_string_isi_inv_sh_building_details_none = 2131625514;
        syr_string_isi_inv_sh_building_details_vacation = 2131625515;
        syr_string_isi_inv_sh_creator = 2131625516;
        syr_string_isi_inv_sh_date = 2131625517;
        syr_string_isi_inv_sh_installation_details_external_brand = 2131625518;
        syr_string_isi_inv_sh_installation_details_pipe_material_copper = 2131625519;
        syr_string_isi_inv_sh_installation_details_pipe_material_galvanized_steel = 2131625520;
        syr_string_isi_inv_sh_installation_details_pipe_material_mixed_installation = 2131625521;
        syr_string_isi_inv_sh_installation_details_pipe_material_others = 2131625522;
        syr_string_isi_inv_sh_installation_details_pipe_material_plastic = 2131625523;
        syr_string_isi_inv_sh_installation_details_pipe_material_stainless_steel = 2131625524;
        syr_string_isi_inv_sh_installation_details_syr_drufi = 2131625525;
        syr_string_isi_inv_sh_installation_details_syr_drufi_max = 2131625526;
        syr_string_isi_inv_sh_installation_details_syr_duo = 2131625527;
        syr_string_isi_inv_sh_installation_details_syr_flange = 2131625528;
        syr_string_isi_inv_sh_installation_details_syr_pro_clean = 2131625529;
        syr_string_isi_inv_sh_installation_details_syr_protect = 2131625530;
        syr_string_isi_inv_sh_installation_details_water_filter_none = 2131625531;
        syr_string_isi_inv_sh_internet_details_available = 2131625532;
        syr_string_isi_inv_sh_internet_details_not_available = 2131625533;
        syr_string_isi_inv_sh_pdf_bottom_text = 2131625534;
        syr_string_isi_inv_sh_pdf_right_text = 2131625535;
        syr_string_isi_inv_sh_power_supply_available = 2131625536;
        syr_string_isi_inv_sh_power_supply_not_available = 2131625537;
        syr_string_isi_inv_sh_spe_de_extinguishing_line_available = 2131625538;
        syr_string_isi_inv_sh_spe_de_extinguishing_line_not_available = 2131625539;
        syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_no = 2131625540;
        syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_planned = 2131625541;
        syr_string_isi_inv_sh_spe_de_extinguishing_line_seperate_yes = 2131625542;
        syr_string_isi_inv_sh_spe_de_filling_pool_no = 2131625543;
        syr_string_isi_inv_sh_spe_de_filling_pool_yes = 2131625544;
        syr_string_isi_inv_sh_spe_de_garden_watering_available = 2131625545;
        syr_string_isi_inv_sh_spe_de_garden_watering_freezeproof = 2131625546;
        syr_string_isi_inv_sh_spe_de_garden_watering_not_available = 2131625547;
        syr_string_isi_inv_sh_spe_de_garden_watering_not_freezeproof = 2131625548;
        syr_string_isi_inv_sh_spe_de_safety_systems_no = 2131625549;
        syr_string_isi_inv_sh_spe_de_safety_systems_pt_valve = 2131625550;
        syr_string_isi_inv_sh_spe_de_safety_systems_safety_valve = 2131625551;
        syr_string_isi_inv_sh_spe_de_safety_systems_thermal_safety = 2131625552;
        syr_string_isi_inv_sh_spe_de_safety_systems_yes = 2131625553;
        syr_string_isi_inv_sh_spe_de_water_treatment_deferrisation = 2131625554;
        syr_string_isi_inv_sh_spe_de_water_treatment_dosage = 2131625555;
        syr_string_isi_inv_sh_spe_de_water_treatment_none = 2131625556;
        syr_string_isi_inv_sh_spe_de_water_treatment_osmosis = 2131625557;
        syr_string_isi_inv_sh_spe_de_water_treatment_others = 2131625558;
        syr_string_isi_inv_sh_spe_de_water_treatment_softening = 2131625559;
        syr_string_isi_inv_sh_type = 2131625560;
        syr_string_isi_investigation_sheet = 2131625561;
        syr_string_wat_so_inv_sh_bui_det_object_onetilltwo_family_house = 2131625562;
        syr_string_wat_so_inv_sh_bui_det_object_sport_house = 2131625563;
        syr_string_wat_so_inv_sh_house_connection_details_water_supply = 2131625567;
        syr_string_wat_so_inv_sh_object_details_apartments = 2131625568;
        syr_string_wat_so_inv_sh_object_details_beds = 2131625569;
        syr_string_wat_so_inv_sh_object_details_desired_hardness = 2131625570;
        syr_string_wat_so_inv_sh_object_details_installation_room_size = 2131625571;
        syr_string_wat_so_inv_sh_object_details_new_building = 2131625572;
        syr_string_wat_so_inv_sh_object_details_rooms = 2131625573;
        syr_string_wat_so_inv_sh_object_details_user_amount = 2131625574;
        syr_string_wat_so_inv_sh_object_details_water_hardness = 2131625575;
        syr_string_wat_so_inv_sh_pdf_bathtub = 2131625576;
        syr_string_wat_so_inv_sh_pdf_bottom_text = 2131625577;
        syr_string_wat_so_inv_sh_pdf_cistern = 2131625578;
        syr_string_wat_so_inv_sh_pdf_consumption = 2131625579;
        syr_string_wat_so_inv_sh_pdf_dishwasher = 2131625580;
        syr_string_wat_so_inv_sh_pdf_empty = 2131625581;
        syr_string_wat_so_inv_sh_pdf_extraction_point = 2131625582;
        syr_string_wat_so_inv_sh_pdf_fillingpool = 2131625583;
        syr_string_wat_so_inv_sh_pdf_filter_available = 2131625584;
        syr_string_wat_so_inv_sh_pdf_house_connection = 2131625585;
        syr_string_wat_so_inv_sh_pdf_house_connection_dn = 2131625586;
        syr_string_wat_so_inv_sh_pdf_information1 = 2131625587;
        syr_string_wat_so_inv_sh_pdf_information2 = 2131625588;
        syr_string_wat_so_inv_sh_pdf_information3 = 2131625589;
        syr_string_wat_so_inv_sh_pdf_measure = 2131625590;
        syr_string_wat_so_inv_sh_pdf_meter_size = 2131625591;
        syr_string_wat_so_inv_sh_pdf_no = 2131625592;
        syr_string_wat_so_inv_sh_pdf_object_type = 2131625593;
        syr_string_wat_so_inv_sh_pdf_pipe_material = 2131625594;
        syr_string_wat_so_inv_sh_pdf_pressure_regulator = 2131625595;
        syr_string_wat_so_inv_sh_pdf_shower = 2131625596;
        syr_string_wat_so_inv_sh_pdf_signature = 2131625597;
        syr_string_wat_so_inv_sh_pdf_urinal = 2131625598;
        syr_string_wat_so_inv_sh_pdf_washbasin = 2131625599;
        syr_string_wat_so_inv_sh_pdf_washmashine = 2131625600;
        syr_string_wat_so_inv_sh_pdf_water_pressure = 2131625601;
        syr_string_wat_so_inv_sh_pdf_yes = 2131625602;
        syr_string_wat_so_inv_sh_pdf_yes_notice = 2131625603;
        syrcode2 = 2131625609;
        syrconnect = 2131625611;
        tatsaechlicherDurchflussKalt = 2131625626;
        tatsaechlicherDurchflussWarm = 2131625627;
        tel = 2131625628;
        tempdeactivefor = 2131625629;
        temperatur = 2131625630;
        type = 2131625634;
        uebernehmen = 2131625635;
        // 2131625643 belongs to the literal unit_time_minutes_short, and 2131625645 to 2131625647
        // to the months literals. So this sequence runs 2131625642, 2131625644, then jumps to
        // 2131625648.
        unit_time_days_plural = 2131625636;
        unit_time_days_short = 2131625637;
        unit_time_days_singular = 2131625638;
        unit_time_hours_plural = 2131625639;
        unit_time_hours_short = 2131625640;
        unit_time_hours_singular = 2131625641;
        unit_time_minutes_plural = 2131625642;
        unit_time_minutes_singular = 2131625644;
        unit_time_seconds_plural = 2131625648;
        unit_time_seconds_short = 2131625649;
        unit_time_seconds_singular = 2131625650;
        unit_time_weeks_plural = 2131625651;
        unit_time_weeks_singular = 2131625653;
        volt_short = 2131625662;
        warm = 2131625667;
        warningdate = 2131625668;
        wasserdruck = 2131625669;
        weichwasserhaerte = 2131625671;
        wifi_ap_connector_activate_wifi = 2131625673;
        wifi_ap_connector_connect_to_network = 2131625674;
        wifi_ap_connector_connection_failed = 2131625675;
        wifi_ap_connector_connection_succeeded = 2131625676;
        wifi_ap_connector_init = 2131625677;
        wifi_ap_connector_retry = 2131625678;
        wifi_ap_connector_searching_networks = 2131625679;
        woche = 2131625684;
        wochen = 2131625685;
        zeitleckage = 2131625687;
        // The last assignment, 2131625691. Every value assigned in this block lies between
        // 2131624276 and this one.
        zusaetzlicheInfos = 2131625691;
    }

	/**
	 * Unlike every other field, this one takes its value from R.string.wifi_ap_password_format in
	 * app.drawable rather than from a literal here or the static initializer. Whether it is a
	 * compile-time constant, and so copied into callers, depends on how that field is declared.
	 * Static initializers run in textual order, so this one runs after the block above, which it
	 * does not depend on.
	 */
	public static final int wifi_ap_password_format = app.drawable.R.string.wifi_ap_password_format;
}
